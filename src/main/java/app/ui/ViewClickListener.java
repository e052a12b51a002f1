package app.ui;

import android.view.View;

import app.presentation.duedate.DueDateFragment;

/**
 * The due-date screen's clear icon (type 1): clears the chosen date.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final DueDateFragment target;
    public final int type;

    public ViewClickListener(DueDateFragment target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        DueDateFragment.clearDate(this.target);
    }
}
