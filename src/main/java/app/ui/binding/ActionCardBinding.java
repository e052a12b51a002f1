/*
 * Inflates the action_card layout and collects the root card and twelve child views into final
 * fields, so callers reach them without their own lookups. The static inflate method is the only
 * way to get an instance. It inflates the layout, looks up each required child by ID in a fixed
 * order, and stops with an exception at the first one that is absent. Only then does it call the
 * private constructor. getRoot hands back the card at the top of the layout.
 */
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
    /**
     * Typed as the CardView that inflate casts the layout's top element to; outside this class it
     * is reachable only through getRoot as a plain View.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Field names and child IDs do not always match: primaryButton comes from button, priceText
     * from label_one, labelText from date_text, statusText from count_text and footerText from
     * tab_title.
     */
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
     * Private, so every instance comes from inflate after all lookups have succeeded; it only
     * stores its arguments and checks nothing itself.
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

    /**
     * Returns the inflated card itself, never a child, so adding getRoot() to a container adds the
     * whole layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Builds a binding for a fresh copy of action_card on each call. parent may be null; when
     * given, it only supplies LayoutParams for the root, because attachToRoot is false and the
     * card is not added to it, so the caller must add getRoot() itself.
     */
    @NonNull
    public static ActionCardBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {

        View rootView = inflater.inflate(
            R.layout.action_card,
            parent,
            false);

        // A null lookup aborts the whole inflate with a NullPointerException whose message gives
        // the resource name in package:id/entry form, ending in id/button here. A view that exists
        // but is not a Button fails at the cast instead, with a ClassCastException.
        int primaryButtonId = R.id.button;
        Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, primaryButtonId);
        if (primaryButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(primaryButtonId));
        }

        int secondaryButtonId = R.id.secondary_button;
        Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, secondaryButtonId);
        if (secondaryButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(secondaryButtonId));
        }

        int tertiaryButtonId = R.id.tertiary_button;
        Button tertiaryButton = (Button) ViewBindings.findChildViewById(rootView, tertiaryButtonId);
        if (tertiaryButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(tertiaryButtonId));
        }

        int progressId = R.id.progress_card_progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, progressId);
        if (progressBar == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(progressId));
        }

        int titleId = R.id.action_card_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, titleId);
        if (titleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(titleId));
        }

        int iconId = R.id.image_view;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, iconId);
        if (iconView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(iconId));
        }

        int badgeId = R.id.badge;
        // Uses the same badge ID that CardItemBinding2 reads into thumbnailView; each lookup
        // searches only this inflated tree, so the two never see each other's views.
        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, badgeId);
        if (badgeImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(badgeId));
        }

        int infoId = R.id.info_text;
        TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, infoId);
        if (infoText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(infoId));
        }

        int priceId = R.id.label_one;
        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, priceId);
        if (priceText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(priceId));
        }

        int labelId = R.id.date_text;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, labelId);
        if (labelText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(labelId));
        }

        int statusId = R.id.count_text;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, statusId);
        if (statusText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(statusId));
        }

        int footerId = R.id.tab_title;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, footerId);
        if (footerText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(footerId));
        }

        // actions_layout must exist as a LinearLayout or inflate throws, although the binding
        // keeps no field for it.
        int actionsLayoutId = R.id.actions_layout;
        LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, actionsLayoutId);
        if (actionsLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(actionsLayoutId));
        }

        // Reached only when every lookup above returned a view; the cast to CardView throws
        // ClassCastException if the layout's top element is another type.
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
