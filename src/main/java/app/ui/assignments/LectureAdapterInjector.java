/*
 * Static setters that write the application, mediator and preferences straight into a
 * LectureAdapter's package-visible injected fields.
 */
package app.ui.assignments;

import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class LectureAdapterInjector {
  private LectureAdapterInjector() {

  }

  public static void setApp(LectureAdapter target, SelvivoApplication app) {
    target.app = app;
  }

  public static void setMediator(LectureAdapter target, MedWhiteLabelMediator mediator) {
    target.mediator = mediator;
  }

  public static void setPreferences(LectureAdapter target, AppSharedPreferences preferences) {
    target.preferences = preferences;
  }
}
