/*
 * Static setters for ScanPageActivity's injected fields: the preferences, which hold the per-user
 * scan counter, go into scanRepository, and the application into application.
 */
package de.selvivo.android.module.bookmatcher;

import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;

public final class ScanPageInjector {
  public static void injectRepository(ScanPageActivity target, AppSharedPreferences value) {
    target.scanRepository = value;
  }

  public static void injectApplication(ScanPageActivity target, SelvivoApplication value) {
    target.application = value;
  }
}
