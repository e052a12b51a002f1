package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a card holding a bar chart and a title. Several other children must exist, but they are
 * not kept.
 */
public final class ChartCardBinding2 implements ViewBinding {
    public final BarChart chart;
    private final CardView rootView;
    public final TextView title;

    private ChartCardBinding2(CardView cardView, BarChart barChart, TextView textView) {
        this.rootView = cardView;
        this.chart = barChart;
        this.title = textView;
    }

    /**
     * view must be the CardView root. Children are checked in order, and the first missing one
     * throws with its resource name.
     */
    public static ChartCardBinding2 bind(View view) {
        // i starts at the chart id, which is reported if the chart is missing. Later ids are set
        // in the else branches, so each failure names its own view.
        int i = 2131362037;
        BarChart barChart = (BarChart) ViewBindings.findChildViewById(view, 2131362037);
        if (barChart != null) {
            // These checks only confirm the layout contains the views. Their results are not
            // stored.
            if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131362347)) != null) {
                if (((TextView) ViewBindings.findChildViewById(view, 2131362625)) != null) {
                    if (((TextView) ViewBindings.findChildViewById(view, 2131362627)) != null) {
                        if (((TextView) ViewBindings.findChildViewById(view, 2131362726)) != null) {
                            if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131362742)) != null) {
                                if (ViewBindings.findChildViewById(view, 2131362756) != null) {
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131363495);
                                    if (titleView != null) {
                                        return new ChartCardBinding2((CardView) view, barChart, titleView);
                                    }
                                    i = 2131363495;
                                } else {
                                    i = 2131362756;
                                }
                            } else {
                                i = 2131362742;
                            }
                        } else {
                            i = 2131362726;
                        }
                    } else {
                        i = 2131362627;
                    }
                } else {
                    i = 2131362625;
                }
            } else {
                i = 2131362347;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
