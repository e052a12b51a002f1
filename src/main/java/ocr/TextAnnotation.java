package ocr;

import java.util.List;

/**
 * A text the recognition found on a scanned page and the polygon it covers there.
 */
public class TextAnnotation {
    private String text;
    private BoundingPoly boundingPoly;

    public String getText() {
        return text;
    }

    public BoundingPoly getBoundingPoly() {
        return boundingPoly;
    }

    /**
     * The corners of the polygon, in pixels of the scanned image.
     */
    public static class BoundingPoly {
        private List<Vertex> vertices;

        public List<Vertex> getVertices() {
            return vertices;
        }
    }
}
