package events;

import de.selvivo.android.model.User;

/**
 * Carries the user logged in through single sign-on.
 */
public final class SsoLoginEvent {
    private final User user;

    public SsoLoginEvent(User user) {
        this.user = user;
    }

    public final User getUser() {
        return this.user;
    }
}
