/*
 * Static injection hooks, one for each dependency, each assigning a package-visible HomeFragment
 * field: the application, the lecture and spaced-repetition view models, the activity mediator,
 * the shared preferences and the on-demand content fragment. onCreateView reads application5 and
 * both view models right after inject(this), so those hooks must have run by then.
 */
package app.home;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.presentation.spaced_repetition.SpacedRepetitionViewModel;
import de.selvivo.android.app.presentation.videolecture.LectureViewModel;

import app.prefs.AppSharedPreferences;

public final class HomeFragmentInjector {

    public static void injectApplication(HomeFragment homeFragment, SelvivoApplication selvivoApplication) {
        // Stored as application5, the field that onCreateView and onRefresh use for the current
        // user and network checks.
        homeFragment.application5 = selvivoApplication;
    }

    public static void injectLectureViewModel(HomeFragment homeFragment, LectureViewModel lectureViewModel) {
        homeFragment.lectureViewModel = lectureViewModel;
    }

    public static void injectMediator(HomeFragment homeFragment, ActivityMediator mediator) {
        homeFragment.mediator = mediator;
    }

    public static void injectPreferences(HomeFragment homeFragment, AppSharedPreferences appSharedPreferences) {
        homeFragment.preferences2 = appSharedPreferences;
    }

    public static void injectSpacedRepetitionViewModel(HomeFragment homeFragment, SpacedRepetitionViewModel spacedRepetitionViewModel) {
        homeFragment.spacedRepetitionViewModel = spacedRepetitionViewModel;
    }

    public static void injectContentFragment(HomeFragment medFragment, freetrial.FreeTrialOnDemandFragment contentFragment) {
        medFragment.contentFragment = contentFragment;
    }
}
