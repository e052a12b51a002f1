/*
 * Produces a PushNotificationApiClient on every get() call. It fetches a RequestQueue and the
 * AppSharedPreferences from their providers and hands both to the new client. The AppModule is
 * kept but unused.
 */
package app.di.factories;

import com.android.volley.RequestQueue;

import app.notifications.PushNotificationApiClient;
import app.prefs.AppSharedPreferences;

import javax.inject.Provider;
import inject.scope.ScopedSource;

public final class ProgressFactory implements ScopedSource {
  private final AppModule module;

  private final Provider<RequestQueue> queueProvider;

  /**
   * Named sessionProvider, but it supplies the AppSharedPreferences that the client receives as
   * its second argument.
   */
  private final Provider<AppSharedPreferences> sessionProvider;

  public ProgressFactory(AppModule module, Provider<RequestQueue> queueProvider,
      Provider<AppSharedPreferences> sessionProvider) {
    this.module = module;
    this.queueProvider = queueProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object get() {
    RequestQueue queue = queueProvider.get();
    AppSharedPreferences session = sessionProvider.get();
    return new PushNotificationApiClient(queue, session);
  }
}
