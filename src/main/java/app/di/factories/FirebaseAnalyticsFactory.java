/*
 * Returns the FirebaseAnalytics instance for the application context through AppModule; the null
 * check guards the lookup, and the library returns the same singleton on repeated calls.
 */
package app.di.factories;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;
import inject.scope.ScopedSource;

public final class FirebaseAnalyticsFactory implements ScopedSource {
  private final AppModule module;

  public FirebaseAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    FirebaseAnalytics analytics = module.getAnalytics();
    Preconditions.checkNotNull(analytics);
    return analytics;
  }
}
