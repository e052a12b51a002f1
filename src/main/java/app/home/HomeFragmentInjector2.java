package app.home;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;

/**
 * Static setters fill HomeFragment2's package-private fields. They must run before onCreateView
 * replaces the content and reads presenter and tracker.
 */
public final class HomeFragmentInjector2
{
	public static void setContentFragment(HomeFragment2 instance, HomeFragment contentFragment) {
		instance.contentFragment = contentFragment;
	}

	/**
	 * The mediator is stored in the fragment's ActivityMediator field.
	 */
	public static void setMediator(HomeFragment2 instance, MedWhiteLabelMediator mediator) {
		instance.mediator = mediator;
	}

	public static void setPresenter(HomeFragment2 instance, AppSharedPreferences presenter) {
		instance.presenter = presenter;
	}

	public static void setQuizOverviewFragment(HomeFragment2 instance, SpacedRepetitionFragment quizOverviewFragment) {
		instance.quizOverviewFragment = quizOverviewFragment;
	}

	public static void setTracker(HomeFragment2 instance, AnalyticsTracker tracker) {
		instance.tracker = tracker;
	}
}
