/*
 * Binds an existing card view that shows a bar chart under a title, keeping only the BarChart and
 * one TextView besides the CardView root. bind checks eight children in a fixed order, and six of
 * them are only tested for presence. The first missing one decides which id the thrown
 * NullPointerException names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import androidx.viewbinding.ViewBinding;

public final class CorrectAnswersChartCardBinding implements ViewBinding {
    public final BarChart chart;
    private final CardView rootView;
    /**
     * Holds the view with id R.id.chart_card2_title_view, not the one with id
     * R.id.card_title_text, which is only checked.
     */
    public final TextView title;

    private CorrectAnswersChartCardBinding(CardView cardView, BarChart barChart, TextView textView) {
        this.rootView = cardView;
        this.chart = barChart;
        this.title = textView;
    }

    public static CorrectAnswersChartCardBinding bind(View view) {
        // i starts at the bar chart id and changes only in the else branches, so at the throw it
        // always holds the id of the first lookup that returned null.
        int i = R.id.bar_chart;
        BarChart barChart = (BarChart) ViewBindings.findChildViewById(view, R.id.bar_chart);
        if (barChart != null) {
            if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.card_header)) != null) {
                if (((TextView) ViewBindings.findChildViewById(view, R.id.text_view)) != null) {
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.card_title_text)) != null) {
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.chart_card2_text_view)) != null) {
                            if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.chart_card2_relative_layout)) != null) {
                                // empty_state_inner is looked up as a plain View, so a view of any
                                // type passes this check.
                                if (ViewBindings.findChildViewById(view, R.id.empty_state_inner) != null) {
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.chart_card2_title_view);
                                    if (titleView != null) {
                                        // Casting view to CardView fails with ClassCastException
                                        // if bind is given a view of another type.
                                        return new CorrectAnswersChartCardBinding((CardView) view, barChart, titleView);
                                    }
                                    i = R.id.chart_card2_title_view;
                                } else {
                                    i = R.id.empty_state_inner;
                                }
                            } else {
                                i = R.id.chart_card2_relative_layout;
                            }
                        } else {
                            i = R.id.chart_card2_text_view;
                        }
                    } else {
                        i = R.id.card_title_text;
                    }
                } else {
                    i = R.id.text_view;
                }
            } else {
                i = R.id.card_header;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
