/*
 * Pairs a BillingFlowClient with a ready flag, which the constructor always sets to false.
 */
package de.selvivo.billing.billing_lib;

import androidx.annotation.NonNull;

public final class BillingHolder {

    public final BillingFlowClient lifecycle;
    public final boolean ready;

    public BillingHolder(@NonNull BillingFlowClient lifecycle) {
        this.lifecycle = lifecycle;
        this.ready = false;
    }
}
