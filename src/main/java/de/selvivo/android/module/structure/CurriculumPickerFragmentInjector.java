/*
 * Static helpers that assign the preferences, application and view model to
 * CurriculumPickerFragment's package-private fields. The view model set here is the one
 * onViewCreated observes and selectCurriculum calls, so it must be assigned before the view is
 * created.
 */
package de.selvivo.android.module.structure;

import app.prefs.AppSharedPreferences;
import de.selvivo.android.SelvivoApplication;

public final class CurriculumPickerFragmentInjector
{
    public static void injectPreferences(CurriculumPickerFragment curriculumPickerFragment, AppSharedPreferences appSharedPreferences) {
        curriculumPickerFragment.preferences = appSharedPreferences;
    }

    public static void injectApp(CurriculumPickerFragment curriculumPickerFragment, SelvivoApplication selvivoApplication) {
        curriculumPickerFragment.app = selvivoApplication;
    }

    public static void injectViewModel(CurriculumPickerFragment curriculumPickerFragment, CurriculumPickerCourseViewModel curriculumPickerCourseViewModel) {
        curriculumPickerFragment.viewModel = curriculumPickerCourseViewModel;
    }
}
