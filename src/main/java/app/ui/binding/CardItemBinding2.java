/*
 * Inflates card_item2 and gathers the root CardView plus ten child views into final fields for
 * direct access. The static inflate method does all the work. It inflates the layout without
 * attaching it and resolves each required child by ID in order. It throws at the first absent
 * child, otherwise it passes the results to the private constructor. getRoot then returns the
 * card.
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
 * View binding class for a card item layout.
 */
public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Field names and IDs do not always match: thumbnailView is the view with ID badge,
     * subtitleText is label_one and statusText is tab_title, while titleText, progressBar,
     * dateText and detailText use IDs prefixed card_item2.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView detailText;

    /**
     * Private, so instances exist only after inflate has found every required view; no checks
     * happen here.
     */
    private CardItemBinding2(
        @NonNull CardView rootView,
        @NonNull Button button,
        @NonNull TextView titleText,
        @NonNull ProgressBar progressBar,
        @NonNull ImageView imageView,
        @NonNull ImageView thumbnailView,
        @NonNull TextView subtitleText,
        @NonNull TextView dateText,
        @NonNull TextView countText,
        @NonNull TextView statusText,
        @NonNull TextView detailText) {
        this.rootView = rootView;
        this.button = button;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Creates new views on each call. A non-null parent only provides LayoutParams for the root;
     * the card is not attached to it, so the caller adds getRoot() where needed.
     */
    @NonNull
    public static CardItemBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {

        View rootView = inflater.inflate(
            R.layout.card_item2,
            parent,
            false);

        // Each lookup that returns null ends inflate with a NullPointerException naming the
        // resource. A view of the wrong class fails at the cast with ClassCastException instead.
        int buttonId = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, buttonId);
        if (button == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(buttonId));
        }

        int titleId = R.id.card_item2_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, titleId);
        if (titleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(titleId));
        }

        int progressId = R.id.card_item2_progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, progressId);
        if (progressBar == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(progressId));
        }

        int imageId = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, imageId);
        if (imageView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(imageId));
        }

        int thumbId = R.id.badge;
        ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(rootView, thumbId);
        if (thumbnailView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(thumbId));
        }

        int subtitleId = R.id.label_one;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, subtitleId);
        if (subtitleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(subtitleId));
        }

        int dateId = R.id.card_item2_date_text;
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, dateId);
        if (dateText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(dateId));
        }

        int countId = R.id.count_text;
        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, countId);
        if (countText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(countId));
        }

        int statusId = R.id.tab_title;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, statusId);
        if (statusText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(statusId));
        }

        // actions_layout is required as a LinearLayout but kept in no field. It is checked before
        // card_item2_detail_text, so if both are absent the message names actions_layout.
        int countLayoutId = R.id.actions_layout;
        LinearLayout countLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, countLayoutId);
        if (countLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(countLayoutId));
        }

        int detailId = R.id.card_item2_detail_text;
        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, detailId);
        if (detailText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(detailId));
        }

        // Runs only after all eleven lookups succeeded; the CardView cast throws
        // ClassCastException if the layout's top element is another type.
        return new CardItemBinding2(
            (CardView) rootView,
            button,
            titleText,
            progressBar,
            imageView,
            thumbnailView,
            subtitleText,
            dateText,
            countText,
            statusText,
            detailText);
    }
}
