package ui.geometry;

/**
 * The RoundRect factory with one radius for all
 * four corners.
 */
public final class RoundRectKt {

    private RoundRectKt() {
    }

    public static RoundRect create(float left, float top, float right, float bottom, long cornerRadius) {
        return new RoundRect(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    }
}
