package io.realm.internal;

/**
 * Stand-in for Realm's native store: a native list of rows, as the copied proxy helper writes to it. The
 * in-memory store keeps its lists as {@code RealmList}s and makes none of these.
 */
public interface OsList {
    void setRow(long index, long objectKey);
}
