package io.realm.internal;

import io.realm.ProxyState;

/**
 * Stand-in for Realm's native store: what Realm's generated proxy subclasses of the models add. The in-memory
 * store keeps the model instances themselves, so no object is ever a proxy.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();
}
