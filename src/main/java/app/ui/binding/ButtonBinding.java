package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Wraps one button and its root group. mode decides which layout type getRoot casts the group to.
 */
public final class ButtonBinding implements ViewBinding {
    public final int mode;
    private final ViewGroup rootGroup;
    public final View button;

    public ButtonBinding(int mode, @NonNull View button, @NonNull ViewGroup rootGroup) {
        this.mode = mode;
        this.rootGroup = rootGroup;
        this.button = button;
    }

    @NonNull
    public RelativeLayout getRootGroup() {
        // Casts no matter what mode is, so the group must really be a RelativeLayout or this
        // throws ClassCastException.
        return (RelativeLayout) rootGroup;
    }

    public static ButtonBinding bind(@NonNull View view) {
        int id = 2131361870;

        Button button = ViewBindings.findChildViewById(view, id);

        if (button == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Mode 1 sends getRoot to its LinearLayout branch, matching the cast of view here. A view
        // of any other type throws ClassCastException.
        return new ButtonBinding(
                1,
                button,
                (LinearLayout) view
        );
    }

    @Override
    @NonNull
    public View getRoot() {
        // mode 0 has a RelativeLayout root, any other mode a LinearLayout root
        switch (mode) {
            case 0:
                return (RelativeLayout) rootGroup;
            default:
                return (LinearLayout) rootGroup;
        }
    }
}
