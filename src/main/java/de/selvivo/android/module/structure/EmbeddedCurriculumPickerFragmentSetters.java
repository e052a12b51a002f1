/*
 * Injects the preferences, application and curriculum view model into an
 * EmbeddedCurriculumPickerFragment by writing each value straight into the target's field, with no
 * null or repeat checks.
 */
package de.selvivo.android.module.structure;

import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;

public final class EmbeddedCurriculumPickerFragmentSetters {

    public static void setPreferences(EmbeddedCurriculumPickerFragment target, AppSharedPreferences value) {
        target.prefs = value;
    }

    public static void setApplication(EmbeddedCurriculumPickerFragment target, SelvivoApplication value) {
        target.app = value;
    }

    /**
     * The view model passed here still needs its repository assigned before switchCurriculum runs.
     */
    public static void setViewModel(EmbeddedCurriculumPickerFragment target, CurriculumPickerCourseViewModel value) {
        target.viewModel = value;
    }
}
