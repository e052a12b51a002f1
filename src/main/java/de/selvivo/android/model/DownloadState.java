/*
 * Maps each download state to a fixed integer code and back; valueFor checks every constant for a
 * matching code and returns null when none matches, for example for 7.
 */
package de.selvivo.android.model;

import java.io.Serializable;

public enum DownloadState implements Serializable {
    NONE(0),
    INQUEUE(1),
    DOWNLOADING(2),
    COMPLETED(3),
    PAUSED(4),
    PREPARING(5);
    
    private final int code;

    public int getDownloadStateCode() {
        return this.code;
    }

    public static DownloadState valueFor(int i) {
        for (DownloadState downloadState : values()) {
            if (downloadState.code == i) {
                return downloadState;
            }
        }
        return null;
    }

    private DownloadState(int code) {
        this.code = code;
    }
}
