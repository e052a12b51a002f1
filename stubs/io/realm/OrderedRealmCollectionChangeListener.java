package io.realm;

/** Stand-in for Realm's native store: called after a commit with the results it was added to. */
public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
