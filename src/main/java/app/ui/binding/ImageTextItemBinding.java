/*
 * Inflates image_text_item and exposes its LinearLayout root with an image view and a text label.
 * inflate looks up tab_icon, then tab_title, and throws a NullPointerException naming the first
 * one that is absent. The binding is built only when both are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for an image and text item layout.
 */
public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView label;

    /**
     * Private, so instances come only from inflate, once both children have been found.
     */
    private ImageTextItemBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView imageView,
        @NonNull TextView label) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.image_text_item, parent, false);

        // Lookups search only this inflated tree. tab_title also appears in other layouts bound
        // here, as footerText, statusText and subtitleText, without conflict.
        int imageId = R.id.tab_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, imageId);
        if (imageView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(imageId)));
        }

        int labelId = R.id.tab_title;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, labelId);
        if (label == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(labelId)));
        }

        // The LinearLayout cast throws ClassCastException if the layout's top element is another
        // type.
        return new ImageTextItemBinding((LinearLayout) rootView, imageView, label);
    }
}
