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

    @NonNull
    public final PieChart chart;

    /**
     * The text_view line, shown in place of the chart while there are no statistics.
     */
    @NonNull
    public final TextView emptyView;

    @NonNull
    public final LinearLayout legendLayout;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final TextView titleText;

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
        View root = inflater.inflate(2131558681, parent, false);
        // iconId is reassigned before every step, so the exception names the first missing view in
        // this order.
        int iconId = 2131362622;
        // The image and the card title text checked first are required but not stored. Their
        // absence still fails inflation.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, iconId);
        if (icon != null) {
            iconId = 2131362625;
            TextView itemName = (TextView) ViewBindings.findChildViewById(root, iconId);
            if (itemName != null) {
                iconId = 2131362627;
                TextView itemText = (TextView) ViewBindings.findChildViewById(root, iconId);
                if (itemText != null) {
                    iconId = 2131363041;
                    PieChart chart = (PieChart) ViewBindings.findChildViewById(root, iconId);
                    if (chart != null) {
                        iconId = 2131363042;
                        LinearLayout legendLayout = (LinearLayout) ViewBindings.findChildViewById(root, iconId);
                        if (legendLayout != null) {
                            iconId = 2131363104;
                            LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(root, iconId);
                            if (detailLayout != null) {
                                iconId = 2131363114;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(root, iconId);
                                if (titleText != null) {
                                    iconId = 2131363309;
                                    Button actionButton = (Button) ViewBindings.findChildViewById(root, iconId);
                                    if (actionButton != null) {
                                        // Reached only after all eight steps returned non-null.
                                        // The root must be a CardView for this cast.
                                        return new PieCardBinding((CardView) root, chart, itemName, legendLayout, detailLayout, titleText, actionButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(iconId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
