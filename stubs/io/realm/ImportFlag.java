package io.realm;

/**
 * Stand-in for Realm's native store: options of {@code copyToRealmOrUpdate}. The app passes none, and the
 * in-memory store has none to offer.
 */
public enum ImportFlag {
}
