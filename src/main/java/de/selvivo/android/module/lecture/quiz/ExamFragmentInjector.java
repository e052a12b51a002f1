/*
 * Static setters that put the application and the exam view model into a FinalExamFragment's
 * fields, one setter per field.
 */
package de.selvivo.android.module.lecture.quiz;

import de.selvivo.android.SelvivoApplication;

public final class ExamFragmentInjector {

    public static void setApplication(FinalExamFragment fragment, SelvivoApplication application) {
        fragment.app = application;
    }

    public static void setExamSession(FinalExamFragment fragment, FinalExamViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}
