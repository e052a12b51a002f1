/*
 * Static setters for QbankItemsAdapter's injected fields; setSession writes the preferences into
 * the field named presenter.
 */
package app.privovan;

import de.selvivo.android.SelvivoApplication;

import app.prefs.AppSharedPreferences;

public final class QbankItemsAdapterInjector {
  public static void setApplication(
      QbankItemsAdapter qbankItemsAdapter,
      SelvivoApplication application
  ) {
    qbankItemsAdapter.application = application;
  }

  public static void setSession(
      QbankItemsAdapter qbankItemsAdapter,
      AppSharedPreferences session
  ) {
    qbankItemsAdapter.presenter = session;
  }
}
