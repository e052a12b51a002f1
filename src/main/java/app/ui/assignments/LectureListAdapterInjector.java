/*
 * Static setters that write the application, mediator and preferences into a LectureListAdapter's
 * package-visible injected fields, each reference as given.
 */
package app.ui.assignments;

import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class LectureListAdapterInjector {
  private LectureListAdapterInjector() {

  }

  public static void setApp(LectureListAdapter target, SelvivoApplication app) {
    target.app = app;
  }

  public static void setMediator(LectureListAdapter target, MedWhiteLabelMediator mediator) {
    target.mediator = mediator;
  }

  public static void setPreferences(LectureListAdapter target, AppSharedPreferences preferences) {
    target.preferences = preferences;
  }
}
