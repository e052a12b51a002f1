package app.home.events;

/**
 * The qbank tests could not be loaded.
 */
public final class QbankErrorEvent {
}
