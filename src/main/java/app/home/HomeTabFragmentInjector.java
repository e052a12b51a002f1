/*
 * Each setter stores its argument in one field of the given fragment and does nothing else: no
 * null check, so a null is stored as given, and a second call replaces the earlier value. The
 * setters work independently of one another, so they can run in any order among themselves.
 */
package app.home;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;

/**
 * Static setters fill HomeTabFragment's package-private fields. They must run before onCreateView
 * replaces the content and reads presenter and tracker.
 */
public final class HomeTabFragmentInjector
{
	public static void setContentFragment(HomeTabFragment instance, HomeFragment contentFragment) {
		instance.contentFragment = contentFragment;
	}

	public static void setMediator(HomeTabFragment instance, MedWhiteLabelMediator mediator) {
		instance.mediator = mediator;
	}

	public static void setPresenter(HomeTabFragment instance, AppSharedPreferences presenter) {
		instance.presenter = presenter;
	}

	public static void setQuizOverviewFragment(HomeTabFragment instance, SpacedRepetitionFragment quizOverviewFragment) {
		instance.quizOverviewFragment = quizOverviewFragment;
	}

	public static void setTracker(HomeTabFragment instance, AnalyticsTracker tracker) {
		instance.tracker = tracker;
	}
}
