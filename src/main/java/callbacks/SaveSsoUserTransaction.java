package callbacks;

import events.SsoLoginEvent;

import io.realm.Realm;

/**
 * Stores the user that signed in through single sign-on in the user's Realm.
 */
public final class SaveSsoUserTransaction implements Realm.Transaction {
    private final Realm realm;
    private final SsoLoginEvent event;

    public SaveSsoUserTransaction(Realm realm, SsoLoginEvent event) {
        this.realm = realm;
        this.event = event;
    }

    @Override
    public void execute(Realm realm) {
        this.realm.copyToRealmOrUpdate(event.getUser());
    }
}
