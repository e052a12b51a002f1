package uploads;

/**
 * The answer to an image upload, which an ImageUploadEvent carries; the app reads none of its
 * values.
 */
public final class ImageUploadResponse {
}
