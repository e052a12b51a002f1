package io.realm;

/** Stand-in for Realm's native store: a stored object as a migration's field transform sees it. */
public class DynamicRealmObject {
    final RealmObject object;

    DynamicRealmObject(RealmObject object) {
        this.object = object;
    }
}
