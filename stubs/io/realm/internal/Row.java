package io.realm.internal;

/** Stand-in for Realm's native store: a row of a native table, as a proxy object's state names it. */
public interface Row {
    Table getTable();

    long getObjectKey();
}
