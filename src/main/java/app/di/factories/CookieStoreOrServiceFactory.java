/*
 * Serves one of two products, fixed by the constructor used. Kind 0 yields a SelvivoCookieStore.
 * Kind 1 assembles a LogoutModule from an application provider and a GenericModule provider,
 * setting both fields after construction.
 */
package app.di.factories;

import android.content.Context;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.api.SelvivoCookieStore;

import javax.inject.Provider;
import inject.scope.ScopedSource;
import app.state.GenericModule;
import app.state.LogoutModule;

public final class CookieStoreOrServiceFactory implements ScopedSource {
    public final int kind;

    private final Object source;

    private final Provider provider;

    /**
     * Kind 0 builds a SelvivoCookieStore from the context provider and never reads source.
     */
    public CookieStoreOrServiceFactory(AppModule module, Provider<Context> contextProvider) {
        kind = 0;
        this.source = module;
        this.provider = contextProvider;
    }

    /**
     * Both arguments are raw Providers, so type mismatches show up only as ClassCastException in
     * get(); an ApiClientOrIntentFactory with a non-zero kind returns a GenericModule and so fits
     * as moduleProvider.
     */
    public CookieStoreOrServiceFactory(Provider applicationProvider,
                                      Provider moduleProvider) {
        kind = 1;
        this.provider = applicationProvider;
        this.source = moduleProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Context context = (Context) provider.get();
                return new SelvivoCookieStore(context);
            }
            default: {
                LogoutModule logoutModule = new LogoutModule();
                logoutModule.application = (SelvivoApplication) provider.get();
                logoutModule.session = (GenericModule) ((Provider) source).get();
                return logoutModule;
            }
        }
    }
}
