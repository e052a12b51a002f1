/*
 * Writes dependencies straight into FreeTrialOnDemandFragment's package-private fields, which is
 * possible only because both classes share the freetrial package; each setter replaces the current
 * value unchecked.
 */
package freetrial;

import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class FreeTrialFieldInjector {

	public static void setApplication(FreeTrialOnDemandFragment target, SelvivoApplication application2) {
		target.application4 = application2;
	}

	public static void setMediator(FreeTrialOnDemandFragment target, MedWhiteLabelMediator mediator) {
		target.mediator = mediator;
	}


	public static void setUserRepository(FreeTrialOnDemandFragment target, AppSharedPreferences repository) {
		target.userRepository = repository;
	}
}
