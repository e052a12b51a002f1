package app.di.factories;

import com.android.volley.RequestQueue;

import app.notes.NotesRepository;

import app.state.ActivityRestartState;
import app.state.GenericModule;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;
import inject.scope.ScopedSource;

/**
 * One class serves two bindings, fixed by the constructor. Kind 0 wraps the RequestQueue in a new
 * NotesRepository. Kind 1 fills a new ActivityRestartState from the application and generic module
 * providers.
 */
public final class ApiRequestFactory implements ScopedSource {
  public final int kind;

  // The module for kind 0, the provider of the generic module for kind 1
  private final Object source;

  private final Provider provider;

  public ApiRequestFactory(AppModule module, Provider queueProvider) {
    this.kind = 0;
    this.source = module;
    this.provider = queueProvider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        {
          RequestQueue queue = (RequestQueue) provider.get();
          return new NotesRepository(queue);
        }
      default:
        {
          ActivityRestartState activityRestartState = new ActivityRestartState();
          activityRestartState.application = (SelvivoApplication) provider.get();
          // The cast only holds for kind 1, where source is the ApiClientOrIntentFactory. For kind 0,
          // source holds the AppModule.
          activityRestartState.session = (GenericModule) ((Provider) source).get();
          return activityRestartState;
        }
    }
  }

  public ApiRequestFactory(Provider applicationProvider,
      ApiClientOrIntentFactory sessionProvider) {
    this.kind = 1;
    this.provider = applicationProvider;
    this.source = sessionProvider;
  }
}
