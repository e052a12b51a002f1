/*
 * Inflates image_caption and binds its image and caption views to public fields. inflate requires
 * frame, iv and tv_message in that order, and throws a NullPointerException naming the first one
 * missing. frame is checked only for presence and is not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ImageCaptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the view with ID iv.
     */
    @NonNull
    public final ImageView iv;

    /**
     * Filled from the view with ID tv_message.
     */
    @NonNull
    public final TextView tvMessage;

    private ImageCaptionBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView iv,
            @NonNull TextView tvMessage
    ) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ImageCaptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // attachToRoot is false; the caller adds getRoot to its container.
        var view = inflater.inflate(R.layout.image_caption, parent, false);

        // Tracks the first required view that could not be found.
        int missingId = R.id.frame;
        // frame must exist for inflate to succeed, but it is not kept anywhere.
        ImageView frame = (ImageView) ViewBindings.findChildViewById(view, R.id.frame);
        if (frame != null) {
            // The cast runs only after frame is found, so a missing frame is reported by name
            // before a wrong root type could raise ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) view;
            missingId = R.id.iv;
            ImageView iv = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
            if (iv != null) {
                missingId = R.id.tv_message;
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                if (tvMessage != null) {
                    // rootLayout is the same object as view, and the binding returns it from both
                    // getRoot and getRootLayout.
                    return new ImageCaptionBinding(rootLayout, iv, tvMessage);
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId))
        );
    }
}
