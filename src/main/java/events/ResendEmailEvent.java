package events;

/**
 * Sent after a request to resend the verification email. Carries no data.
 */
public final class ResendEmailEvent {
}
