/*
 * Static setters that each assign one argument to one package-visible field of a QuizActivity,
 * with no checks. A null argument leaves that field null. The QuizBackCallback reads the field
 * that setNavigator fills.
 */
package de.selvivo.android.module.lecture.quiz;

import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class QuizActivityInjector {
    public static void setMediator(QuizActivity quizActivity, MedWhiteLabelMediator medWhiteLabelMediator) {
        quizActivity.appModule = medWhiteLabelMediator;
    }

    /**
     * Stores the preferences object in sessionStore, which QuizBackCallback uses on back press.
     */
    public static void setNavigator(QuizActivity quizActivity, AppSharedPreferences appSharedPreferences) {
        quizActivity.sessionStore = appSharedPreferences;
    }

    public static void setProgressTracker(QuizActivity quizActivity, AnalyticsTracker analyticsTracker) {
        quizActivity.tracker = analyticsTracker;
    }
}
