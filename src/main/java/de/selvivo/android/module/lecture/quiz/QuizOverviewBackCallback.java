/*
 * Handles back presses for QuizOverviewActivity. It first offers the back action to the quiz
 * fragment stored under the tag "fragment_course", and it finishes the activity when that fragment
 * is absent or allows navigation.
 */
package de.selvivo.android.module.lecture.quiz;

final class QuizOverviewBackCallback extends androidx.activity.OnBackPressedCallback {
    final QuizOverviewActivity activity;

    QuizOverviewBackCallback(QuizOverviewActivity quizOverviewActivity) {
        super(true);
        this.activity = quizOverviewActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        QuizOverviewActivity quizOverviewActivity = this.activity;
        // Returns null when no fragment carries the tag. A fragment of another type under this tag
        // would throw ClassCastException.
        QuizFragment quizFragment = (QuizFragment) quizOverviewActivity.getSupportFragmentManager().findFragmentByTag("fragment_course");
        // The fragment consumes the back press only while canNavigate is false.
        if (quizFragment != null && !quizFragment.canNavigate()) {
            quizFragment.onBackRequested();
        } else {
            quizOverviewActivity.finish();
        }
    }
}
