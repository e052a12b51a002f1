/*
 * Click listener for an explanation row. It captures the row and its title, subtitle and icon
 * views when built, and passes them with the clicked view to the fragment's static
 * onExplanationToggle.
 */
package de.selvivo.android.module.spaced_repetition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class RowClickListener implements View.OnClickListener
{
    public final SpacedRepetitionQuestionFragment fragment;
    public final View row;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;

    public RowClickListener(final SpacedRepetitionQuestionFragment fragment,
                            final View row,
                            final TextView titleView,
                            final TextView subtitleView,
                            final ImageView iconView)
    {
        this.fragment = fragment;
        this.row = row;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    @Override
    public final void onClick(final View v)
    {
        // v is the clicked view, which differs from row if this listener is set on another view.
        SpacedRepetitionQuestionFragment.onExplanationToggle(fragment, row, titleView, subtitleView, iconView,v);
    }
}
