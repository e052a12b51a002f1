package app.events;

/**
 * Asks for the progress of a category of a catalog, posted on the event bus when the category is
 * clicked.
 */
public final class ProgressRequest {
    private final int catalogUid;
    private final int categoryUid;

    public ProgressRequest(int catalogUid, int categoryUid) {
        this.catalogUid = catalogUid;
        this.categoryUid = categoryUid;
    }

    public final int getCatalogUid() {
        return this.catalogUid;
    }

    public final int getCategoryUid() {
        return this.categoryUid;
    }
}
