/*
 * Observes error values for a QuizFragment and shows the same long "please try again" toast for
 * every error, whatever the throwable says.
 */
package de.selvivo.android.module.lecture.quiz;

import android.widget.Toast;

import de.selvivo.android.R;

public final class ErrorObserver implements androidx.lifecycle.Observer {

    public final QuizFragment fragment;

    public ErrorObserver(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object arg) {
        Throwable  t = (Throwable) arg;
        // Uses the application context, so the toast does not need the fragment to still have an
        // activity.
        Toast.makeText(fragment.application.getApplicationContext(), R.string.error_please_try_again, Toast.LENGTH_LONG).show();
    }
}
