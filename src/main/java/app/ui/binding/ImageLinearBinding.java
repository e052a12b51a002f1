/*
 * Inflates image_linear into an unattached LinearLayout root and binds its ImageView with id
 * image_linear_image_view. It throws NullPointerException with the id's resource name when that
 * view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ImageLinearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Private, so inflate is the only way to build one, and inflate passes only non-null views.
     */
    private ImageLinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    /**
     * Returns the same root as getRoot(), only typed as View.
     */
    @NonNull
    public View a() {
        return rootView;
    }

    /**
     * The narrower LinearLayout return type lets callers use layout methods without a cast.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.image_linear, parent, false);
        int id = R.id.image_linear_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ImageLinearBinding((LinearLayout) rootView, imageView);
    }
}
