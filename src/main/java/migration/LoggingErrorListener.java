package migration;

import app.di.factories.RealmConfigurator;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * The migration of the per-user Realm: RealmConfigurator.migrate walks the schema up to the current version.
 */
public final class LoggingErrorListener implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmConfigurator.migrate(realm, oldVersion, newVersion);
    }
}
