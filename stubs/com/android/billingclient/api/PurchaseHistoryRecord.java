// Stand-in for Google Play Billing's PurchaseHistoryRecord. This client has no history, so none
// exists at run time.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    private PurchaseHistoryRecord() {
    }
}
