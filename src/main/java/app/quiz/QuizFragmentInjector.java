/*
 * Static setters, one per field, that assign a QuizQuestionFragment's injected view model,
 * preferences, application, analytics tracker, image loader and mediator. Each one writes the
 * fragment's package-visible field directly and does nothing beyond that assignment.
 */
package app.quiz;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;
import de.selvivo.android.module.lecture.quiz.QuizExamViewModel;

import app.image.ImageLoaderImpl;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;

public final class QuizFragmentInjector {

    public static void setViewModel(QuizQuestionFragment target, QuizExamViewModel viewModel) {
        target.viewModel=viewModel;
    }
    public static void setSessionTracker(QuizQuestionFragment target, AppSharedPreferences sessionTracker) {
        target.sessionTracker =sessionTracker;
    }
    public static void setApplication(QuizQuestionFragment target, SelvivoApplication application) {
        target.application = application;
    }
    public static void setTracker(QuizQuestionFragment target, AnalyticsTracker tracker) {
        target.tracker = tracker;
    }
    /**
     * Takes the concrete ImageLoaderImpl; the fragment later casts its ImageLoader field back to
     * this type when it loads images.
     */
    public static void setImageLoader(QuizQuestionFragment target, ImageLoaderImpl imageLoader) {
        target.imageLoader=imageLoader;
    }
    public static void setModuleMediator(QuizQuestionFragment target, MedWhiteLabelMediator moduleMediator) {
        target.moduleMediator = moduleMediator;
    }
}
