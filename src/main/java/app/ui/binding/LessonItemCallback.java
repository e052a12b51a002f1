/*
 * Inflates layout_lesson_item_callback into a LinearLayout root and keeps its single required
 * button. inflate throws a NullPointerException naming the id when the button is absent. The root
 * is exposed both by getRoot and, typed as LinearLayout, by getRootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class LessonItemCallback implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button button;

    private LessonItemCallback(@NonNull LinearLayout rootLayout, @NonNull Button button) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LessonItemCallback inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent builds LayoutParams for the root, so its layout_
        // attributes are not applied until the caller supplies params when adding the view.
        View root = inflater.inflate(R.layout.layout_lesson_item_callback, null, false);
        int buttonId = R.id.lesson_item_callback_button;
        Button button = (Button) ViewBindings.findChildViewById(root, buttonId);
        if (button == null) {
            String missingId = root.getResources().getResourceName(buttonId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LessonItemCallback((LinearLayout) root, button);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
