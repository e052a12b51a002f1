/*
 * Realm transaction that stores the user from a LoginEvent, inserting it or overwriting the
 * existing record by primary key.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import events.LoginEvent;

import io.realm.Realm;

import com.google.android.exoplayer2.util.ListenerSet;

public final class LoginSaveTransaction implements ListenerSet.Event, Realm.Transaction {
    public final Object loginResponse;
    public final Object realm;

    public LoginSaveTransaction(Object realm, Object loginResponse) {
        this.realm = realm;
        this.loginResponse = loginResponse;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public final void execute(Realm realm) {
        Realm ownerRealm = (Realm) this.realm;
        LoginEvent loginEvent = (LoginEvent) this.loginResponse;
        // The write uses the Realm given at construction, not the execute parameter. Realm
        // requires that instance to be in a write transaction, or insertOrUpdate throws.
        ownerRealm.insertOrUpdate(loginEvent.getUser());
    }
}
