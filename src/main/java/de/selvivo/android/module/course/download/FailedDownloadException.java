package de.selvivo.android.module.course.download;

/**
 * A lecture download could not be started; the message tells which and why.
 */
public class FailedDownloadException extends Exception {
    public FailedDownloadException(String message) {
        super(message);
    }
}
