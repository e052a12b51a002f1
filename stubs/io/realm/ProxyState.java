package io.realm;

import io.realm.internal.Row;

/**
 * Stand-in for Realm's native store: the row state of a generated proxy object. The in-memory store makes no
 * proxies (a stored object is the model instance itself); the type is here for the copied proxy helper that
 * names it.
 */
public abstract class ProxyState<E> {
    public abstract Row getRow$realm();
}
