/*
 * Binds a LinearLayout whose only looked-up child is the view with id button, and exposes it
 * through two fields that hold the same Button object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button submitButton;

    /** The same button, under the name the spaced-repetition question screen reads it by. */
    @NonNull
    public final Button nextButton;

    /**
     * Both fields receive the one button, so a listener or text set through either field is seen
     * through the other, and a second click listener replaces the first.
     */
    private ButtonBarBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.submitButton = closeButton;
        this.nextButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws a NullPointerException naming the button id when the view lacks it. After that, the
     * LinearLayout cast throws ClassCastException for any other root type.
     */
    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        int id = R.id.button;
        Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ButtonBarBinding((LinearLayout) rootView, backButton);
    }
}
