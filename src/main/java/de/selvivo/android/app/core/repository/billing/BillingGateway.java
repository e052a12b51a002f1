package de.selvivo.android.app.core.repository.billing;

import de.selvivo.android.SelvivoApplication;

import java.util.Map;

import kotlin.coroutines.Continuation;

import m9.f_2;

import purchase.PurchaseResult;

import t9.l_2;

public interface BillingGateway {
    void init(SelvivoApplication application, l_2 onError, l_2 onReady);

    Enum fetchStatus(String token, Continuation continuation);

    /**
     * Results arrive through onSuccess or onError; the trailing Continuation resumes the caller.
     */
    Object verifyPurchase(Map<String, ? extends Object> params, l_2<? super PurchaseResult, f_2> onSuccess,
            l_2<? super String, f_2> onError, Continuation<? super f_2> continuation);

    void consume(String token);
}
