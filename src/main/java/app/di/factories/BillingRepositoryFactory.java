/*
 * Assembles a BillingRepository from a request queue, an ApiClient and AppSharedPreferences,
 * pulling each from its provider on every get() and passing them in that order to a new
 * repository.
 */
package app.di.factories;

import com.android.volley.RequestQueue;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.core.repository.billing.BillingRepository;

import javax.inject.Provider;
import inject.scope.ScopedSource;
import app.prefs.AppSharedPreferences;

public final class BillingRepositoryFactory implements ScopedSource {
    private final AppModule module;
    private final Provider<RequestQueue> queueProvider;
    private final Provider<ApiClient> clientProvider;
    private final Provider<AppSharedPreferences> storageProvider;

    public BillingRepositoryFactory(AppModule module, Provider<RequestQueue> queueProvider, Provider<ApiClient> clientProvider, Provider<AppSharedPreferences> storageProvider) {
        this.module = module;
        this.queueProvider = queueProvider;
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Providers are called in queue, client, storage order; whether they return shared or
        // fresh instances depends on the providers passed in, not on this class.
        RequestQueue queue = queueProvider.get();
        ApiClient client = clientProvider.get();
        AppSharedPreferences storage = storageProvider.get();
        return new BillingRepository(queue, client, storage);
    }
}
