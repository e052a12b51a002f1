package de.selvivo.android.module.qbank.model;

/**
 * Content types of the items of a learning-path category; the index is what the server sends.
 */
public enum ContentType {
    INFO(3),
    FINAL_EXAM(5);

    private final int index;

    ContentType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
