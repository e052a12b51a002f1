/*
 * Static injection hooks that set four package-visible fields on HomeDashboardAdapter:
 * application, mediator, preferences and analytics tracker.
 */
package app.home;

import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;

public final class HomeSectionInjector {

  public static void injectApplication(HomeDashboardAdapter homeDashboardAdapter, SelvivoApplication application) {
    homeDashboardAdapter.application = application;
  }

  public static void injectMediator(HomeDashboardAdapter homeDashboardAdapter, ActivityMediator mediator) {
    homeDashboardAdapter.mediator = mediator;
  }

  public static void injectPreferences(HomeDashboardAdapter homeDashboardAdapter, AppSharedPreferences preferences) {
    // The preferences are stored in the field named userSession.
    homeDashboardAdapter.userSession = preferences;
  }

  public static void injectSettings(HomeDashboardAdapter homeDashboardAdapter, AnalyticsTracker settings) {
    // The parameter named settings is the AnalyticsTracker, stored as analytics.
    homeDashboardAdapter.analytics = settings;
  }
}
