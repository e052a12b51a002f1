/*
 * Serves one authenticator to the system: onCreate builds it and onBind hands out its binder, so
 * binding relies on onCreate having run first. getAccount only builds an Account value from a name
 * and the fixed type; it registers nothing with the account manager.
 */
package de.selvivo.android.config.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The authenticator service of the account under which the system runs the app's sync adapter for
 * a user: one account per user name, of the app's own account type (declared in the manifest with
 * @xml/authenticator). The account holds no credentials, so the authenticator adds, confirms and
 * updates nothing.
 */
public final class GenericAccountService extends Service {
    /**
     * The type every Account from getAccount carries; changing it gives accounts of a different
     * type from those already created.
     */
    public static final String ACCOUNT_TYPE = "de.selvivo.android.wup";

    private Authenticator authenticator;

    /**
     * Makes a new Account value on each call; two calls with the same name give equal accounts,
     * since Account compares name and type.
     */
    public static Account getAccount(String accountName) {
        return new Account(accountName, ACCOUNT_TYPE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate, when the service's base context is attached, rather than in the
        // constructor.
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the binder of the one authenticator made in onCreate.
        return authenticator.getIBinder();
    }

    static final class Authenticator extends AbstractAccountAuthenticator {
        Authenticator(Context context) {
            super(context);
        }

        /**
         * Throws, like the other methods here that would need properties, tokens or features.
         */
        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        /**
         * Returns no result bundle and raises no error, unlike the throwing methods.
         */
        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) {
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            throw new UnsupportedOperationException();
        }
    }
}
