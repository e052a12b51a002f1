package de.selvivo.android.model;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

/** Each test gets a Realm file of its own, so stored objects never leak between tests. */
final class RealmTestSupport {
    private RealmTestSupport() {
    }

    static Realm freshDefaultRealm() {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(UUID.randomUUID() + ".realm")
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build());
        return Realm.getDefaultInstance();
    }
}
