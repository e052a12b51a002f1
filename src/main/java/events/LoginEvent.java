package events;

import de.selvivo.android.model.User;

/**
 * Sent after a log-in response: either with the logged-in user, or with the acknowledged flag of
 * the user the response named.
 */
public final class LoginEvent {
    private final User user;
    private final boolean successful;

    public LoginEvent(User user) {
        this.user = user;
        this.successful = user != null;
    }

    public LoginEvent(boolean successful) {
        this.user = null;
        this.successful = successful;
    }

    public final User getUser() {
        return this.user;
    }

    public final boolean isSuccessful() {
        return this.successful;
    }

    public final boolean isAuthenticated() {
        return this.successful;
    }
}
