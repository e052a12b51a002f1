package ocr;

/**
 * A corner of a recognized text's polygon; a coordinate the recognition left out is null.
 */
public class Vertex {
    private Integer x;
    private Integer y;

    public Integer getX() {
        return x;
    }

    public Integer getY() {
        return y;
    }
}
