/*
 * Static setters that write the application, mediator and preferences into a
 * FilteredContentAdapter's package-visible injected fields, for callers that fill them without the
 * app component.
 */
package app.ui.assignments;

import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class FilteredContentAdapterInjector {
  private FilteredContentAdapterInjector() {

  }

  public static void setApp(FilteredContentAdapter target, SelvivoApplication app) {
    target.app = app;
  }

  public static void setMediator(FilteredContentAdapter target, MedWhiteLabelMediator mediator) {
    target.mediator = mediator;
  }

  public static void setPreferences(FilteredContentAdapter target, AppSharedPreferences preferences) {
    target.preferences = preferences;
  }
}
