package uploads;

/**
 * The answer to an image upload, as the upload callback hands it on in an ImageUploadEvent.
 */
public final class ImageUploadResponse {
}
