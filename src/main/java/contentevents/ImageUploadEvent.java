package contentevents;

import uploads.ImageUploadResponse;

/**
 * Carries the result of an image upload, or null when it failed.
 */
public final class ImageUploadEvent {
    private final ImageUploadResponse response;

    public ImageUploadEvent(ImageUploadResponse response) {
        this.response = response;
    }
}
