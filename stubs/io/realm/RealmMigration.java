package io.realm;

/** Stand-in for Realm's native store: brings a store opened with a higher schema version up to date. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
