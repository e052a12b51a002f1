/*
 * Inflates the button_row layout and holds its root LinearLayout plus the child Button with id
 * button. a() and getRoot() return the same root object, typed as View and LinearLayout
 * respectively.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    private ButtonRowBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public View a() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with attachToRoot false, so parent only supplies layout parameters and
     * the caller must add the returned root to a container. A missing button id throws
     * NullPointerException naming it.
     */
    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.button_row, parent, false);
        int id = R.id.button;
        Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ButtonRowBinding((LinearLayout) rootView, backButton);
    }
}
