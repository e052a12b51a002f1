/*
 * Click handler bound to one explanation row of a QuizFragment. It holds that row's container,
 * title, summary and icon views and passes them, with the clicked view, to the fragment's
 * toggleExplanation.
 */
package de.selvivo.android.module.lecture.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class QuizClickListener implements View.OnClickListener {

    public final QuizFragment fragment;
    public final View container;
    public final TextView titleView;
    public final TextView summaryView;
    public final ImageView iconView;

    public QuizClickListener(QuizFragment fragment,
                             View container,
                             TextView titleView,
                             TextView summaryView,
                             ImageView iconView) {
        this.fragment = fragment;
        this.container = container;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.iconView = iconView;
    }

    @Override
    public final void onClick(View v) {
        QuizFragment t = fragment;
        // The views are the ones captured at construction. The clicked view v is passed last,
        // after them.
        QuizFragment.toggleExplanation(t, container, titleView, summaryView, iconView, v);
    }
}
