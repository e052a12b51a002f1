package qbankevents;

/**
 * Asks for a test attempt for the selected qbank.
 */
public final class CreateTestAttemptEvent {
}
