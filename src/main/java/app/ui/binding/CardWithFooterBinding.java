/*
 * Inflates card_with_footer and exposes its root CardView, an icon, two text views and a nested
 * binding for an included footer layout. inflate resolves each child in turn and throws at the
 * first one that is absent. The footer's container view is handed to IncludedFooterBinding.bind,
 * so the footer's own children become reachable through the footer field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for a card layout with an included footer.
 */
public final class CardWithFooterBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView iconView;

    /**
     * A nested binding rather than a view; its root is the child with ID
     * list_screen2_recycler_view.
     */
    @NonNull
    public final IncludedFooterBinding footer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private CardWithFooterBinding(
        @NonNull CardView rootView,
        @NonNull ImageView iconView,
        @NonNull IncludedFooterBinding footer,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.footer = footer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardWithFooterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {

        View rootView = inflater.inflate(
            R.layout.card_with_footer,
            parent,
            false);

        int iconId = R.id.image_view;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, iconId);
        if (iconView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(iconId));
        }

        // The included layout's root carries this ID, so it is found as a plain View and only then
        // bound. Any exception from IncludedFooterBinding.bind propagates out of inflate.
        int footerId = R.id.list_screen2_recycler_view;
        View footerView = ViewBindings.findChildViewById(rootView, footerId);
        if (footerView == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(footerId));
        }
        // The footer is bound before the remaining lookups; if one of them fails afterwards, this
        // nested binding is simply dropped along with the rest.
        IncludedFooterBinding footer = IncludedFooterBinding.bind(footerView);

        // titleText is read from count_text and subtitleText from tab_title.
        int titleId = R.id.count_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, titleId);
        if (titleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(titleId));
        }

        int subtitleId = R.id.tab_title;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, subtitleId);
        if (subtitleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(subtitleId));
        }

        // actions_layout must be a LinearLayout child or inflate throws; no field keeps it.
        int layoutId = R.id.actions_layout;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, layoutId);
        if (layout == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(layoutId));
        }

        return new CardWithFooterBinding(
            (CardView) rootView,
            iconView,
            footer,
            titleText,
            subtitleText);
    }
}
