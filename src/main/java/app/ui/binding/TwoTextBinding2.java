/*
 * Inflates two_text2 and binds two TextViews from it, titleText from title_text_view and
 * subtitleText from tab_title, after checking that line1_text is also present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private TwoTextBinding2(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public View a() {
        return rootView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The root is inflated unattached; parent may be null and only shapes the layout
        // parameters.
        View rootView = inflater.inflate(R.layout.two_text2, parent, false);
        // The cast happens before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even when every id is present, and the missing-id message is never
        // reached.
        RelativeLayout layout = (RelativeLayout) rootView;
        int id;
        missingId: {
            // line1_text only has to exist, and no cast is applied to it. If it is absent, the
            // search stops here first and the message names it.
            id = R.id.line1_text;
            View titleIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (titleIconImageView != null) {
                id = R.id.title_text_view;
                TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleTextView != null) {
                    id = R.id.tab_title;
                    TextView subTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subTitleTextView != null) {
                        return new TwoTextBinding2(layout, titleTextView, subTitleTextView);
                    }
                }
            }
            // Reached only when a lookup came back null; id holds that lookup's id.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
