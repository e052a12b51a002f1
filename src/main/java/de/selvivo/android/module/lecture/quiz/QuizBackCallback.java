/*
 * Handles back presses for QuizActivity and is registered enabled. It checks whether the activity
 * redirects for a payment on hold, and it finishes the activity in both cases.
 */
package de.selvivo.android.module.lecture.quiz;

final class QuizBackCallback extends androidx.activity.OnBackPressedCallback {
    final QuizActivity activity;

    QuizBackCallback(QuizActivity quizActivity) {
        super(true);
        this.activity = quizActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        QuizActivity quizActivity = this.activity;
        // hasFreeTrial runs only when no redirect happened, and its return value is not used.
        if (!quizActivity.redirectIfPaymentOnHold()) {
            quizActivity.sessionStore.hasFreeTrial();
            quizActivity.finish();
        } else {
            quizActivity.finish();
        }
    }
}
