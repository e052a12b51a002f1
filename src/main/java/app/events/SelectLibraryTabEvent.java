package app.events;

/**
 * Asks the home screen to switch to the library tab.
 */
public final class SelectLibraryTabEvent {
}
