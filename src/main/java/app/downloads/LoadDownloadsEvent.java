package app.downloads;

/**
 * Asks the home screen to reload the downloaded lectures.
 */
public final class LoadDownloadsEvent {
}
