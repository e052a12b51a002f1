package app.control;

public interface ViewController {
    String  title();

    void refresh();

    String url();

    /**
     * Visibility depends on the caller-supplied count of visible items.
     */
    boolean isVisible(int visibleItemCount);

    void setPosition(int index);
}
