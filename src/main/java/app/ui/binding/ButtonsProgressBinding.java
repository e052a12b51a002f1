/*
 * Inflates one layout and looks up its required child views in a fixed order, so a caller gets
 * typed references to two buttons, a text view and a progress bar, plus the root RelativeLayout.
 * The constructor is private, so the static inflate method is the only way to build an instance.
 * Each lookup that returns null records that view's id and ends the chain. A single throw at the
 * end then reports that first missing id by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ButtonsProgressBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Button firstButton;
    public final Button secondButton;
    public final TextView label;
    public final ProgressBar progress;

    private ButtonsProgressBinding(RelativeLayout rootView, Button firstButton, Button secondButton, TextView label, ProgressBar progress) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.label = label;
        this.progress = progress;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, but typed as RelativeLayout so callers need no cast.
     */
    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * The parent is passed with false, so the inflater can use it for layout parameters but does
     * not attach the new view; attaching is left to the caller.
     */
    public static ButtonsProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.buttons_progress, parent, false);
        // Holds the id of the first view found missing. Every branch that does not return assigns
        // it before the throw.
        int id;
        Button firstButton = (Button) ViewBindings.findChildViewById(root, R.id.first_button);
        if (firstButton == null) {
            id = R.id.first_button;
        } else {
            Button secondButton = (Button) ViewBindings.findChildViewById(root, R.id.second_button);
            if (secondButton == null) {
                id = R.id.second_button;
            } else {
                // The view with id edit_text is what becomes the label field.
                TextView label = (TextView) ViewBindings.findChildViewById(root, R.id.edit_text);
                if (label == null) {
                    id = R.id.edit_text;
                } else if (ViewBindings.findChildViewById(root, R.id.line1_text) == null) {
                    id = R.id.line1_text;
                } else if (((RelativeLayout) ViewBindings.findChildViewById(root, R.id.content_layout)) == null) {
                    id = R.id.content_layout;
                } else {
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.badge_layout);
                    if (progress == null) {
                        id = R.id.badge_layout;
                    } else {
                        return new ButtonsProgressBinding((RelativeLayout) root, firstButton, secondButton, label, progress);
                    }
                }
            }
        }
        // Reached only after a failed lookup; later lookups never run. For example, if
        // second_button is absent, the message names second_button even when badge_layout is also
        // missing.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
