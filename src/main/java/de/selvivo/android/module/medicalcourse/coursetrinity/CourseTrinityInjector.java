/*
 * Static setters that write injected dependencies into package-visible fields of a
 * CourseTrinityFragment. Each one assigns its argument to one field with no checks. One
 * AppSharedPreferences type reaches two separate fields through setSession and setRepository.
 */
package de.selvivo.android.module.medicalcourse.coursetrinity;

import app.download.LectureDownloader;
import app.prefs.AppSharedPreferences;
import app.prefs.TabHelper;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

import java.util.ArrayList;

public final class CourseTrinityInjector {
    public static void setSession(CourseTrinityFragment courseTrinityFragment, AppSharedPreferences appSharedPreferences) {
        // Fills preferences6, which is separate from the userAccount field that setRepository
        // fills with the same type.
        courseTrinityFragment.preferences6 = appSharedPreferences;
    }

    public static void setApplication(CourseTrinityFragment courseTrinityFragment, SelvivoApplication selvivoApplication) {
        courseTrinityFragment.app = selvivoApplication;
    }

    public static void setMediator(CourseTrinityFragment courseTrinityFragment, MedWhiteLabelMediator medWhiteLabelMediator) {
        courseTrinityFragment.navigator = medWhiteLabelMediator;
    }

    /**
     * Stores the LectureDownloader in the bookmarkManager field.
     */
    public static void setNavigator(CourseTrinityFragment courseTrinityFragment, LectureDownloader lectureDownloader) {
        courseTrinityFragment.bookmarkManager = lectureDownloader;
    }

    public static void setPreferences(CourseTrinityFragment courseTrinityFragment, TabHelper tabHelper) {
        courseTrinityFragment.tabHelper = tabHelper;
    }

    public static void setRepository(CourseTrinityFragment courseTrinityFragment, AppSharedPreferences appSharedPreferences) {
        // Fills userAccount. If both setters get the same instance, the two fields share it.
        courseTrinityFragment.userAccount = appSharedPreferences;
    }

    public static void setSubjects(CourseTrinityFragment courseTrinityFragment, ArrayList arrayList) {
        // The list is stored by reference, so later changes to the caller's list show up in the
        // fragment.
        courseTrinityFragment.titles = arrayList;
    }

    public static void setTopics(CourseTrinityFragment courseTrinityFragment, ArrayList arrayList) {
        // Fills icons. The titles list filled above is passed in separately, and nothing here
        // checks the two lists against each other.
        courseTrinityFragment.icons = arrayList;
    }
}
