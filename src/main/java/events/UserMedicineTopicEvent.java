package events;

/**
 * Sent once the user's medicine topic has been read from the server. Carries no data.
 */
public final class UserMedicineTopicEvent {
}
