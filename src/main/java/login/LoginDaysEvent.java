package login;

/**
 * Carries the whole days since the last server log-in, sent sticky when the log-in warning is due.
 */
public final class LoginDaysEvent {
    private final long daysLeft;

    public LoginDaysEvent(long daysLeft) {
        this.daysLeft = daysLeft;
    }

    public final long getDaysLeft() {
        return this.daysLeft;
    }
}
