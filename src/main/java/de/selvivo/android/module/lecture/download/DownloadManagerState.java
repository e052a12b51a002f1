package de.selvivo.android.module.lecture.download;

/**
 * The states of the lecture downloads that the download screens are told about.
 */
public enum DownloadManagerState {
    PENDING,
    PREPARING,
    DOWNLOADING,
    PAUSED,
    DISABLED,
    SERVER_NOT_ACCESSIBLE,
    DELETE_STARTS,
    DELETED
}
