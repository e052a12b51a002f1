package app.di.factories;

import com.android.volley.RequestQueue;

import app.queue.QueueRepository;
import app.state.ActivitySaveState;
import app.state.GenericModule;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;
import inject.scope.ScopedSource;

/**
 * One class serves two bindings, fixed by the constructor. Kind 0 yields a QueueRepository over
 * the RequestQueue. Kind 1 yields an ActivitySaveState holding the application and generic module.
 */
public final class QueueRepositoryOrSaveStateFactory implements ScopedSource {
  public final int kind;

  // The module for kind 0, the provider of the generic module for kind 1
  private final Object source;

  private final Provider provider;

  public QueueRepositoryOrSaveStateFactory(AppModule module, Provider queueProvider) {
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
          return new QueueRepository(queue);
        }
      default:
        {
          ActivitySaveState activitySaveState = new ActivitySaveState();
          activitySaveState.application = (SelvivoApplication) provider.get();
          // The cast only holds for kind 1, where source is the ApiClientOrIntentFactory. Kind 0
          // stores the AppModule there instead.
          activitySaveState.session = (GenericModule) ((Provider) source).get();
          return activitySaveState;
        }
    }
  }

  public QueueRepositoryOrSaveStateFactory(Provider applicationProvider,
      ApiClientOrIntentFactory sessionProvider) {
    this.kind = 1;
    this.provider = applicationProvider;
    this.source = sessionProvider;
  }
}
