/*
 * Billing operations for the application. fetchStatus and verifyPurchase take a Kotlin
 * Continuation and return Object. verifyPurchase also reports its outcome through the onSuccess
 * and onError callbacks.
 */
package de.selvivo.android.app.core.repository.billing;

import de.selvivo.android.SelvivoApplication;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import purchase.PurchaseResult;

import kotlin.jvm.functions.Function1;

public interface BillingGateway {
    /**
     * onError and onReady are untyped Function1 callbacks, invoked with whatever argument the
     * implementation chooses.
     */
    void init(SelvivoApplication application, Function1 onError, Function1 onReady);

    Enum fetchStatus(String token, Continuation continuation);

    Object verifyPurchase(Map<String, ? extends Object> params, Function1<? super PurchaseResult, Unit> onSuccess,
            Function1<? super String, Unit> onError, Continuation<? super Unit> continuation);

    void consume(String token);
}
