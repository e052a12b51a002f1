package androidx.compose.animation.core;

/**
 * The index checks of app.util.collections.ImmutableList2's sub-list view, which the minifier
 * outlined into this package.
 */
public final class ListIndexChecks {

    private ListIndexChecks() {
    }

    /**
     * Fails unless 0 <= index < size.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Fails unless 0 <= fromIndex <= toIndex <= size.
     */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
