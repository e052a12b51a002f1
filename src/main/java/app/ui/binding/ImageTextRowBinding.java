/*
 * Inflates image_text_row, a LinearLayout, and binds an icon and a message view to public fields.
 * inflate looks up textView3, ivIcon and tv_message in that order, and throws a
 * NullPointerException naming the first one absent. The view under textView3 is checked but not
 * kept.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Filled from the view with ID tv_message.
     */
    @NonNull
    public final TextView tvMessage;

    private ImageTextRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvMessage
    ) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller attaches
        // the root.
        var view = inflater.inflate(R.layout.image_text_row, parent, false);

        // Tracks the first required view that could not be found.
        int missingId = R.id.textView3;
        // The ID textView3 is looked up as an ImageView; it must exist but is discarded, so
        // removing it from the layout makes inflate throw.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.textView3);
        if (imageView != null) {
            missingId = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (ivIcon != null) {
                missingId = R.id.tv_message;
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                if (tvMessage != null) {
                    // The cast assumes a LinearLayout root and throws ClassCastException
                    // otherwise.
                    return new ImageTextRowBinding((LinearLayout) view, ivIcon, tvMessage);
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId))
        );
    }
}
