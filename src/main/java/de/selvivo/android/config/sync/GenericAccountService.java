package de.selvivo.android.config.sync;

import android.accounts.Account;

/**
 * The account under which the system runs the app's sync adapter for a user: one account per
 * user name, of the app's own account type.
 */
public final class GenericAccountService {
    public static final String ACCOUNT_TYPE = "de.selvivo.android.wup";

    private GenericAccountService() {
    }

    public static Account getAccount(String accountName) {
        return new Account(accountName, ACCOUNT_TYPE);
    }
}
