package events;

import de.selvivo.android.dao.model.bookmatcher.ScanResponse;

/**
 * Carries the scan response for an uploaded page photo, which may be null.
 */
public final class PhotoUploadedEvent {
    private final ScanResponse scanResponse;

    public PhotoUploadedEvent(ScanResponse scanResponse) {
        this.scanResponse = scanResponse;
    }

    public final ScanResponse getScanResponse() {
        return this.scanResponse;
    }
}
