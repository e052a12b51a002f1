package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for an action card layout.
 */
public final class ActionCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button tertiaryButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    /**
     * Private, so every field is set only after inflate has checked all thirteen views.
     */
    private ActionCardBinding(
        @NonNull CardView rootView,
        @NonNull Button primaryButton,
        @NonNull Button secondaryButton,
        @NonNull Button tertiaryButton,
        @NonNull ProgressBar progressBar,
        @NonNull TextView titleText,
        @NonNull ImageView iconView,
        @NonNull ImageView badgeImage,
        @NonNull TextView infoText,
        @NonNull TextView priceText,
        @NonNull TextView labelText,
        @NonNull TextView statusText,
        @NonNull TextView footerText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.iconView = iconView;
        this.badgeImage = badgeImage;
        this.infoText = infoText;
        this.priceText = priceText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates the action card without attaching it to parent. Lookups run in the order below, and
     * the first missing view throws a NullPointerException naming it, so later views are never
     * checked.
     */
    @NonNull
    public static ActionCardBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {

        // attachToRoot is false, so parent only supplies LayoutParams for the root.
        View rootView = inflater.inflate(
            2131558672,
            parent,
            false);

        // A missing view is reported by its resource name, which getResourceName also uses to
        // throw Resources.NotFoundException for an unknown ID.
        int primaryButtonId = 2131361870;
        Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, primaryButtonId);
        if (primaryButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(primaryButtonId));
        }

        // This ID differs by one from tertiaryButtonId. Each must resolve to a distinct Button, or
        // two fields end up holding the same view.
        int secondaryButtonId = 2131361907;
        Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, secondaryButtonId);
        if (secondaryButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(secondaryButtonId));
        }

        int tertiaryButtonId = 2131361908;
        Button tertiaryButton = (Button) ViewBindings.findChildViewById(rootView, tertiaryButtonId);
        if (tertiaryButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(tertiaryButtonId));
        }

        int progressId = 2131362038;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, progressId);
        if (progressBar == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(progressId));
        }

        int titleId = 2131362068;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, titleId);
        if (titleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(titleId));
        }

        int iconId = 2131362622;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, iconId);
        if (iconView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(iconId));
        }

        int badgeId = 2131362648;
        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, badgeId);
        if (badgeImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(badgeId));
        }

        int infoId = 2131362732;
        TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, infoId);
        if (infoText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(infoId));
        }

        int priceId = 2131363034;
        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, priceId);
        if (priceText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(priceId));
        }

        int labelId = 2131363092;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, labelId);
        if (labelText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(labelId));
        }

        int statusId = 2131363381;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, statusId);
        if (statusText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(statusId));
        }

        int footerId = 2131363469;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, footerId);
        if (footerText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(footerId));
        }

        // The actions layout must exist for inflation to succeed, but the binding keeps no
        // reference to it.
        int actionsLayoutId = 2131363473;
        LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, actionsLayoutId);
        if (actionsLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(actionsLayoutId));
        }

        // Throws ClassCastException if the root is not a CardView. Three Buttons and six TextViews
        // are passed positionally. A reordering here still compiles but binds the wrong views, so
        // it must match the constructor's parameter list.
        return new ActionCardBinding(
            (CardView) rootView,
            primaryButton,
            secondaryButton,
            tertiaryButton,
            progressBar,
            titleText,
            iconView,
            badgeImage,
            infoText,
            priceText,
            labelText,
            statusText,
            footerText);
    }
}
