package de.selvivo.android.module.structure;

import app.prefs.AppSharedPreferences;

import de.selvivo.android.SelvivoApplication;

/**
 * Injection helpers. They write the fragment's fields directly, so those fields must stay
 * non-private.
 */
public final class CurriculumPickerFragmentSetters {

    public static void setPreferences(CurriculumPickerFragment2 target, AppSharedPreferences value) {
        target.prefs = value;
    }

    public static void setApplication(CurriculumPickerFragment2 target, SelvivoApplication value) {
        target.app = value;
    }

    public static void setViewModel(CurriculumPickerFragment2 target, CurriculumPickerCourseViewModel value) {
        target.viewModel = value;
    }
}
