/*
 * Builds a new BillingClientLifecycleObserver on every get(), passing it the context from the
 * ContextFactory supplied at construction, which is the non-null application context.
 */
package app.di.factories;

import android.content.Context;

import de.selvivo.billing.billing_lib.BillingClientLifecycleObserver;

import javax.inject.Provider;
import inject.scope.ScopedSource;

public final class BillingLifecycleObserverFactory implements ScopedSource {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public BillingLifecycleObserverFactory(AppModule module, ContextFactory contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new BillingClientLifecycleObserver(context);
    }
}
