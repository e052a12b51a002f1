/*
 * Static setters that fill the four package-private injected fields of QbankFragment from outside
 * the class.
 */
package app.privovan;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

import app.prefs.AppSharedPreferences;

public final class QbankFragmentInjector {
  public static void setSession(QbankFragment qbankFragment, AppSharedPreferences session) {
    qbankFragment.session = session;
  }

  public static void setApplication(QbankFragment qbankFragment, SelvivoApplication application) {
    qbankFragment.application = application;
  }

  /**
   * The parameter type is MedWhiteLabelMediator while the field is an ActivityMediator, so the
   * former must be assignable to the latter.
   */
  public static void setModuleMediator(QbankFragment qbankFragment, MedWhiteLabelMediator moduleMediator) {
    qbankFragment.moduleMediator = moduleMediator;
  }

  public static void setUserRepository(QbankFragment qbankFragment, UserRepository userRepository) {
    qbankFragment.userRepository = userRepository;
  }
}
