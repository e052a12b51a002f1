package io.realm;

/**
 * Stand-in for Realm's native store: the change set handed to an {@link OrderedRealmCollectionChangeListener}.
 * The app reads nothing from it, so it carries nothing.
 */
public interface OrderedCollectionChangeSet {
}
