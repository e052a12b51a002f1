// Stand-in for Google Play Billing's AccountIdentifiers: the app's own account id that a purchase
// was made for. This client never reports a purchase, so none exists at run time.
package com.android.billingclient.api;

public final class AccountIdentifiers {
    private final String obfuscatedAccountId;

    AccountIdentifiers(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }
}
