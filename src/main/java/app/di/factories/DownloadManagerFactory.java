package app.di.factories;

import android.app.DownloadManager;

import checks.NullChecks;
import inject.scope.ScopedSource;

public final class DownloadManagerFactory implements ScopedSource {
  private final AppModule module;

  public DownloadManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * getSystemService(DOWNLOAD_SERVICE) can return null where the service is unavailable, which is
   * why the result is checked.
   */
  @Override
  public final Object get() {
    DownloadManager manager = module.getDownloadManager();
    NullChecks.checkNotNull(manager);
    return manager;
  }
}
