/*
 * Inflates pie_card into a CardView root and binds a PieChart from the MPAndroidChart library,
 * along with its legend and detail containers, a title, a fallback text and an action button.
 * inflate walks the ids in a fixed order, and every check must pass before the private constructor
 * runs. The first failing check is reported by resource name in a NullPointerException. Instances
 * come only from inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding for a card with a pie chart. Eight ids must resolve, but only six views are kept.
 */
public final class PieCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootCard;

    /**
     * The view with id pie_card_chart.
     */
    @NonNull
    public final PieChart chart;

    /**
     * The text_view line, shown in place of the chart while there are no statistics.
     */
    @NonNull
    public final TextView emptyView;

    /**
     * The LinearLayout with id legend_layout.
     */
    @NonNull
    public final LinearLayout legendLayout;

    /**
     * The LinearLayout with id detail_layout.
     */
    @NonNull
    public final LinearLayout detailLayout;

    /**
     * Holds the view with id pie_card_title_text, not the card_title_text view that inflate checks
     * earlier.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The view with id action_button. It is the last id checked, so its absence is reported only
     * after the other seven ids resolved.
     */
    @NonNull
    public final Button actionButton;

    private PieCardBinding(@NonNull CardView rootCard,
                           @NonNull PieChart chart,
                           @NonNull TextView emptyView,
                           @NonNull LinearLayout legendLayout,
                           @NonNull LinearLayout detailLayout,
                           @NonNull TextView titleText,
                           @NonNull Button actionButton) {
        this.rootCard = rootCard;
        this.chart = chart;
        this.emptyView = emptyView;
        this.legendLayout = legendLayout;
        this.detailLayout = detailLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }

    @NonNull
    public static PieCardBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent, when given, only supplies the root's layout params.
        View root = inflater.inflate(R.layout.pie_card, parent, false);
        int iconId = R.id.image_view;
        // The image and the card title text checked first are required but not stored. Their
        // absence still fails inflation.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, iconId);
        if (icon != null) {
            iconId = R.id.text_view;
            // This view is the one stored as emptyView, even though its local name is itemName.
            TextView itemName = (TextView) ViewBindings.findChildViewById(root, iconId);
            if (itemName != null) {
                iconId = R.id.card_title_text;
                // itemText is checked here and then dropped.
                TextView itemText = (TextView) ViewBindings.findChildViewById(root, iconId);
                if (itemText != null) {
                    iconId = R.id.pie_card_chart;
                    PieChart chart = (PieChart) ViewBindings.findChildViewById(root, iconId);
                    if (chart != null) {
                        iconId = R.id.legend_layout;
                        LinearLayout legendLayout = (LinearLayout) ViewBindings.findChildViewById(root, iconId);
                        if (legendLayout != null) {
                            iconId = R.id.detail_layout;
                            LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(root, iconId);
                            if (detailLayout != null) {
                                iconId = R.id.pie_card_title_text;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(root, iconId);
                                if (titleText != null) {
                                    iconId = R.id.action_button;
                                    Button actionButton = (Button) ViewBindings.findChildViewById(root, iconId);
                                    if (actionButton != null) {
                                        // Arguments follow the constructor's order, so itemName
                                        // lands in emptyView. The cast requires the layout's top
                                        // element to be a CardView.
                                        return new PieCardBinding((CardView) root, chart, itemName, legendLayout, detailLayout, titleText, actionButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except legend_layout, iconId holds R.id.legend_layout
        // here. The message names legend_layout although the variable is called iconId.
        String missingId = root.getResources().getResourceName(iconId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
