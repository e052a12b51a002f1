/*
 * Static setters that write QuizFragment's dependency fields, one field each. The method names do
 * not always match the field they set: setRepository sets imageLoader and setViewModel sets
 * tracker.
 */
package de.selvivo.android.module.lecture.quiz;

import app.prefs.AnalyticsTracker;

import de.selvivo.android.SelvivoApplication;

import app.image.ImageLoaderImpl;

public final class QuizFragmentInjector {

    public static void setApplication(QuizFragment quizFragment, SelvivoApplication app) {
        quizFragment.application = app;
    }

    public static void setRepository(QuizFragment quizFragment, ImageLoaderImpl imageLoader) {
        quizFragment.imageLoader = imageLoader;
    }

    public static void setViewModel(QuizFragment quizFragment, AnalyticsTracker tracker) {
        quizFragment.tracker = tracker;
    }

    public static void setExamViewModel(QuizFragment quizFragment, QuizExamViewModel questionViewModel) {
        quizFragment.examViewModel = questionViewModel;
    }
}
