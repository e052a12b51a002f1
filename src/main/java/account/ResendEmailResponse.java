package account;

import com.google.gson.annotations.SerializedName;

/**
 * The back end's answer to a new confirmation mail (auth/resend-ack-mail): its status.
 */
public final class ResendEmailResponse {
    @SerializedName("status")
    private String status;

    @Override
    public String toString() {
        return "ResendEmailResponse{status=" + status + "}";
    }
}
