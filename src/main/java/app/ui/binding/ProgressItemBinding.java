/*
 * Inflates progress_item, a LinearLayout row, and binds top text, an image, a progress bar and
 * bottom text to public fields. inflate looks them up in that order and throws a
 * NullPointerException naming the first missing ID. Every view it finds is kept, so no
 * presence-only checks happen here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with ID text_top.
     */
    @NonNull
    public final TextView textTop;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled from tv_message, so a missing bottom text is reported as tv_message rather than under
     * the field's own name.
     */
    @NonNull
    public final TextView textBottom;

    /**
     * textTop and textBottom are both TextViews, so swapping their arguments would compile but
     * bind them the wrong way round.
     */
    private ProgressItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView textTop,
            @NonNull ImageView imageView,
            @NonNull ProgressBar progressBar,
            @NonNull TextView textBottom
    ) {
        this.rootView = rootView;
        this.textTop = textTop;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.textBottom = textBottom;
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
    public static ProgressItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // attachToRoot is false; parent only supplies layout parameters and the caller attaches
        // the root.
        var view = inflater.inflate(R.layout.progress_item, parent, false);

        // Tracks the first required view that could not be found.
        int missingId = R.id.text_top;
        TextView textTop = (TextView) ViewBindings.findChildViewById(view, R.id.text_top);
        if (textTop != null) {
            missingId = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
            if (imageView != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.tv_message;
                    // The last lookup; only when it succeeds are all four views available for the
                    // constructor.
                    TextView textBottom = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                    if (textBottom != null) {
                        // The cast assumes a LinearLayout root and throws ClassCastException
                        // otherwise.
                        return new ProgressItemBinding(
                                (LinearLayout) view,
                                textTop,
                                imageView,
                                progressBar,
                                textBottom
                        );
                    }
                }
            }
        }

        // If, for example, text_top and imageView are found but progressBar is not, missingId is
        // R.id.progressBar and the name ends in id/progressBar.
        var resourceId = view.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }
}
