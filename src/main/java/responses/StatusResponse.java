package responses;

import com.google.gson.annotations.SerializedName;

/**
 * The status answer of the schedules card that {@link status.StatusLoadedEvent} carries.
 */
public final class StatusResponse {
    @SerializedName("status")
    private String status;
}
