package responses;

import com.google.gson.annotations.SerializedName;

/**
 * The schedules card answer that {@link status.StatusLoadedEvent} carries: the questions of the day the user
 * answered ({@link app.qbank.Question}'s items) and a status.
 */
public final class StatusResponse extends app.qbank.Question {
    @SerializedName("status")
    private String status;
}
