package io.realm;

/** Stand-in for Realm's native store: attributes of a field that a migration adds. */
public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
