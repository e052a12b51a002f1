/*
 * Static setters that fill BookAdapter's package-private injected fields, which they can reach
 * because they share its package. Each one assigns one field and does nothing else.
 */
package de.selvivo.android.module.bookmatcher;

import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class BookAdapterInjector {
  public static void injectMediator(BookAdapter target, MedWhiteLabelMediator value) {
    target.mediator = value;
  }

  public static void injectRepository(BookAdapter target, AppSharedPreferences value) {
    target.repository = value;
  }

  public static void injectApplication(BookAdapter target, SelvivoApplication value) {
    target.application = value;
  }
}
