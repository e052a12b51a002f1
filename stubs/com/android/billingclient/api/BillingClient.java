// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing). Purchases
// need the Play Store, which this build does not have, so this client is a store with nothing in
// it: it connects, answers every query with an empty list, never starts a purchase (the flow
// answers ITEM_UNAVAILABLE) and owns nothing to acknowledge. No purchase or product is ever granted.
// Answers arrive on the main thread, as the library delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean closed;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        if (closed) {
            post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.DEVELOPER_ERROR,
                    "Billing client was closed; create a new one")));
            return;
        }
        ready = true;
        post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
        closed = true;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult result = connectionResult();
        post(() -> listener.onProductDetailsResponse(result, new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = connectionResult();
        post(() -> listener.onQueryPurchasesResponse(result, new ArrayList<>()));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        BillingResult result = connectionResult();
        post(() -> listener.onPurchaseHistoryResponse(result, ready ? new ArrayList<>() : null));
    }

    /** No product can be bought here: the flow is refused and the purchases listener hears so too. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = ready
                ? BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE, "The item is not available for purchase")
                : connectionResult();
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = ready
                ? BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token")
                : connectionResult();
        post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private BillingResult connectionResult() {
        return ready ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private void post(Runnable answer) {
        mainHandler.post(answer);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }
}
