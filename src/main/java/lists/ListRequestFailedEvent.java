package lists;

/**
 * A list request failed.
 */
public final class ListRequestFailedEvent {
}
