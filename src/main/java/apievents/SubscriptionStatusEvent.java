package apievents;

/**
 * Carries the medicine subscription status: whether it is active and the next payment date, which
 * is null when the response has none. Its only sender, the status response, reports no error.
 */
public final class SubscriptionStatusEvent {
    private final String nextPaymentDate;
    private final boolean active;
    private final boolean error;

    public SubscriptionStatusEvent(String nextPaymentDate, boolean active) {
        this.nextPaymentDate = nextPaymentDate;
        this.active = active;
        this.error = false;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final String nextPaymentDate() {
        return this.nextPaymentDate;
    }

    public final boolean hasError() {
        return this.error;
    }
}
