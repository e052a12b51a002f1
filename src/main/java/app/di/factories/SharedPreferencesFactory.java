/*
 * Injection source that hands out the AppModule's SharedPreferences and fails fast instead of
 * returning null.
 */
package app.di.factories;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import inject.scope.ScopedSource;

public final class SharedPreferencesFactory implements ScopedSource {
  private final AppModule appComponent;

  public SharedPreferencesFactory(AppModule appComponent) {
    this.appComponent = appComponent;
  }

  public static SharedPreferences provideSharedPreferences(AppModule instance) {
    SharedPreferences preferences = instance.getSharedPreferences();
    // Dagger's check throws a NullPointerException when the module yields null, so callers never
    // receive null.
    Preconditions.checkNotNull(preferences);
    return preferences;
  }

  @Override public final Object get() {
    return provideSharedPreferences(appComponent);
  }
}
