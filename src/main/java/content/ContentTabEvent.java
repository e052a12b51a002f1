package content;

import ui.geometry.RoundRect;

/**
 * The RoundRect factory that the minifier outlined from ui.geometry.RoundRect: one radius for all
 * four corners.
 */
public final class ContentTabEvent {

    private ContentTabEvent() {
    }

    public static RoundRect create(float left, float top, float right, float bottom, long cornerRadius) {
        return new RoundRect(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    }
}
