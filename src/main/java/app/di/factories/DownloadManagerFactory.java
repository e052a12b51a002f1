/*
 * Returns the system DownloadManager looked up through AppModule, throwing NullPointerException
 * via checkNotNull when the service is unavailable and the lookup gives null.
 */
package app.di.factories;

import android.app.DownloadManager;

import dagger.internal.Preconditions;
import inject.scope.ScopedSource;

public final class DownloadManagerFactory implements ScopedSource {
  private final AppModule module;

  public DownloadManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    DownloadManager manager = module.getDownloadManager();
    Preconditions.checkNotNull(manager);
    return manager;
  }
}
