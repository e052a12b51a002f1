/*
 * Static setters for EnterBookPageActivity's injected fields. The field names differ from the
 * setter names: the preferences object goes into bookmarks and the application into app.
 */
package de.selvivo.android.module.bookmatcher;

import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class EnterBookPageInjector {
  public static void injectRepository(EnterBookPageActivity target, AppSharedPreferences value) {
    target.bookmarks = value;
  }

  public static void injectApplication(EnterBookPageActivity target, SelvivoApplication value) {
    target.app = value;
  }

  /**
   * The mediator is stored in the mediator field.
   */
  public static void injectMediator(EnterBookPageActivity target, MedWhiteLabelMediator value) {
    target.mediator = value;
  }
}
