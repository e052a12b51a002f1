package io.realm;

/** Stand-in for Realm's native store: the untyped view of a store that a migration gets. */
public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
