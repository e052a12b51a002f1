package de.selvivo.android;

import android.net.ConnectivityManager;

import app.di.factories.ApiClientFactory;
import app.di.factories.ApiClientOrIntentFactory;
import app.di.factories.AppComponent;
import app.di.factories.AppModule;
import app.di.factories.AppSharedPreferencesFactory;
import app.di.factories.ApplicationFactory;
import app.di.factories.BillingLifecycleObserverFactory;
import app.di.factories.ContextFactory;
import app.di.factories.CookieStoreOrServiceFactory;
import app.di.factories.SharedPreferencesFactory;
import app.prefs.AppSharedPreferences;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.api.ApiConfig;
import de.selvivo.android.app.api.SelvivoCookieStore;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.core.repository.user.UserRepositoryProvider;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.modules.module_mediators.MediatorHolder;
import de.selvivo.android.module.authentication.AuthenticationViewModel;
import de.selvivo.billing.billing_lib.BillingClientLifecycleObserver;

import inject.scope.ScopedProvider;
import javax.inject.Provider;

/**
 * The app's component: builds the objects the factories in app.di.factories provide and sets them
 * on the classes that ask for them through an inject method of {@link AppComponent}. The
 * preferences, the API client, the cookie store, the billing observer and the mediator are one per
 * application; the repositories are built for each target.
 */
public final class AppComponentImpl implements AppComponent {
    private final AppModule module;

    private final Provider<SelvivoApplication> applicationProvider;

    private final Provider<AppSharedPreferences> preferencesProvider;

    private final Provider<ApiConfig> apiConfigProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<SelvivoCookieStore> cookieStoreProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<BillingClientLifecycleObserver> billingObserverProvider;

    private final Provider<ActivityMediator> mediatorProvider;

    AppComponentImpl(AppModule module) {
        this.module = module;
        ApplicationFactory applicationFactory = new ApplicationFactory(module);
        this.applicationProvider = applicationFactory;
        ContextFactory contextFactory = new ContextFactory(module);
        this.preferencesProvider = ScopedProvider.of(
            new AppSharedPreferencesFactory(new SharedPreferencesFactory(module), applicationFactory));
        this.apiConfigProvider = new ApiClientOrIntentFactory(module, 0);
        this.apiClientProvider = ScopedProvider.of(new ApiClientFactory(module, apiConfigProvider));
        this.cookieStoreProvider = ScopedProvider.of(new CookieStoreOrServiceFactory(module, contextFactory));
        this.billingObserverProvider = ScopedProvider.of(new BillingLifecycleObserverFactory(module, contextFactory));
        this.mediatorProvider = ScopedProvider.of(
            (inject.scope.ScopedSource) () -> new MediatorHolder(module.getApplication()).mediator);
        this.userRepositoryProvider =
            new UserRepositoryProvider(apiClientProvider, preferencesProvider, mediatorProvider);
    }

    public void injectApplication(SelvivoApplication application) {
        application.preferences = preferencesProvider.get();
        application.connectivityManager = (ConnectivityManager) module.getConnectivityManager();
        application.billingObserver = billingObserverProvider.get();
    }

    @Override
    public void injectApiClient(ApiClient apiClient) {
        apiClient.cookieStore = cookieStoreProvider.get();
    }

    @Override
    public void injectAuthenticationViewModel(AuthenticationViewModel authenticationViewModel) {
        authenticationViewModel.userRepository = userRepositoryProvider.get();
    }
}
