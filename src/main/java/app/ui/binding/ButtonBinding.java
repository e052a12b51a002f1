/*
 * Holds one of two view shapes behind a single ViewBinding: inflate builds a list layout and
 * records mode 0, while bind wraps an existing view and records mode 1. Each factory looks up its
 * one required child. If that child is absent, it throws a NullPointerException naming the
 * resource; otherwise it casts the root to the layout type its mode expects. getRoot later reads
 * mode to return rootGroup under that same type, so mode and rootGroup must be set together, as
 * the constructor does.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.selvivo.android.R;

public final class ButtonBinding implements ViewBinding {
    /**
     * 0 when built by inflate and 1 when built by bind; getRoot treats any value other than 0 as
     * the LinearLayout case.
     */
    public final int mode;
    private final ViewGroup rootGroup;
    /**
     * Typed as View because it holds a RecyclerView in mode 0 and a Button in mode 1.
     */
    public final View button;

    public ButtonBinding(int mode, @NonNull View button, @NonNull ViewGroup rootGroup) {
        this.mode = mode;
        this.rootGroup = rootGroup;
        this.button = button;
    }

    @NonNull
    public ViewGroup getRootGroup() {
        // The group of either mode: RelativeLayout for mode 0, LinearLayout for mode 1.
        return rootGroup;
    }

    /**
     * Mode 0: a list screen, whose RelativeLayout root holds the RecyclerView kept in button.
     */
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent instead of the inflated layout,
        // so the lookup and the RelativeLayout cast below then apply to parent.
        View root = inflater.inflate(R.layout.generic_recyclerable, parent, attachToParent);
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.recycler);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler)));
        }
        return new ButtonBinding(0, list, (RelativeLayout) root);
    }

    public static ButtonBinding bind(@NonNull View view) {
        int id = R.id.button;

        // findChildViewById searches the views below view, not view itself, and the generic result
        // is cast on assignment, so a child of another class throws ClassCastException.
        Button button = ViewBindings.findChildViewById(view, id);

        if (button == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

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
