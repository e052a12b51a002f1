package io.realm;

import java.util.Collections;

/**
 * Stand-in for Realm's native store: the base class of the app's models. A model keeps its data in its own
 * plain fields; once copied into a Realm the instance itself is the stored object (see {@link RealmStore}).
 */
public abstract class RealmObject {
    /** The store that keeps this instance, or null while it is unmanaged. */
    transient RealmStore realmStore;
    /** Set when the stored object was deleted, or created by a transaction that was cancelled. */
    transient boolean realmDeleted;

    /** False once a stored object is deleted; an unmanaged object is always valid. */
    public final boolean isValid() {
        return !realmDeleted;
    }

    /** Deletes this stored object; inside a write transaction only. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realmDeleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate "
                    + "RealmObjects with Realm.createObject()");
        }
        realmStore.delete(Collections.singletonList(this));
    }
}
