package io.realm.internal;

/** Stand-in for Realm's native store: a native table, as a proxy object's row names it. */
public interface Table {
    String getName();
}
