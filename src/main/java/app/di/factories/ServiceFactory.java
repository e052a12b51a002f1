/*
 * Injection source whose index, set by whichever constructor is used, picks what get builds. Index
 * 0 turns the provider's RequestQueue into a ProgressApiClient. Index 1 returns a new
 * ViewModelFactory after pulling a SelvivoApplication and a GenericModule from its two providers.
 */
package app.di.factories;

import com.android.volley.RequestQueue;

import de.selvivo.android.SelvivoApplication;
import api.course.ProgressApiClient;
import app.state.GenericModule;
import app.state.ViewModelFactory;

import inject.scope.ScopedSource;
import javax.inject.Provider;

public final class ServiceFactory implements ScopedSource {
  public final int index;
  /**
   * Holds the AppModule for index 0 and a Provider for index 1; get casts it to Provider only in
   * the index 1 branch.
   */
  private final Object service;
  private final Provider provider;

  public ServiceFactory(AppModule module, Provider provider) {
    this.index = 0;
    this.service = module;
    this.provider = provider;
  }

  @Override public final Object get() {
    Provider provider = this.provider;
    Object service = this.service;
    switch (index) {
        case 0: {
            // The provider is raw, so a value of any other type fails here with a
            // ClassCastException.
            RequestQueue queue = (RequestQueue) provider.get();
            return new ProgressApiClient(queue);
        }
        default: {
            ViewModelFactory factory = new ViewModelFactory();
            // dependencies are resolved but not passed to the factory
            SelvivoApplication application = (SelvivoApplication) provider.get();
            GenericModule module = (GenericModule) ((Provider) service).get();
            return factory;
        }
    }
  }

  /**
   * Index 1: provider must yield a SelvivoApplication and service must yield a GenericModule.
   */
  public ServiceFactory(Provider provider, Provider service) {
    this.index = 1;
    this.provider = provider;
    this.service = service;
  }

}
