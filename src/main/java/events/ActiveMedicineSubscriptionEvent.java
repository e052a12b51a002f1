package events;

/**
 * Sent once the medicine subscription state has been read from the back end. Carries no data;
 * receivers read the stored state.
 */
public final class ActiveMedicineSubscriptionEvent {
}
