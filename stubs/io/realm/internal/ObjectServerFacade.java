package io.realm.internal;

/** Stand-in for Realm's native store: the sync extension point, which the in-memory store does not have. */
public class ObjectServerFacade {
    /** A marker that a copied Volley listener of the app still implements. */
    public interface RealmCacheAccessor {
    }
}
