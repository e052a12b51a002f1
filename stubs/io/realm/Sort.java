package io.realm;

/** Stand-in for Realm's native store: the sort order of a query; the app sorts ascending only. */
public enum Sort {
    ASCENDING
}
