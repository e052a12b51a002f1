/*
 * Inflates the button_panel layout under a given parent without attaching it, and checks that
 * seven child views exist. It keeps two buttons and the inner RelativeLayout with id
 * R.id.content_layout alongside the root. The ScrollView, ImageView, LinearLayout and TextView
 * children are only checked for presence and then dropped. A missing child leads to one
 * NullPointerException that names its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
    public final Button firstButton;
    public final RelativeLayout layout;
    private final RelativeLayout rootView;
    public final Button secondButton;

    private ButtonPanelBinding(RelativeLayout relativeLayout, Button button, Button button2, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.firstButton = button;
        this.secondButton = button2;
        this.layout = relativeLayout2;
    }

    public static ButtonPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing viewGroup with attachToRoot false lets the parent supply layout params for the
        // root but leaves attaching it to the caller.
        View root = layoutInflater.inflate(R.layout.button_panel, viewGroup, false);
        int i = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(root, R.id.button);
        if (button != null) {
            i = R.id.button2;
            Button button2 = (Button) ViewBindings.findChildViewById(root, R.id.button2);
            if (button2 != null) {
                // From here the checks nest, and each failure branch sets i on its way out instead
                // of before the lookup. Both styles leave i holding the id of the first view that
                // was null.
                if (((ScrollView) ViewBindings.findChildViewById(root, R.id.dialog_layout)) != null) {
                    if (((ImageView) ViewBindings.findChildViewById(root, R.id.image_view4)) != null) {
                        if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.linear_layout)) != null) {
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.content_layout);
                            if (relativeLayout != null) {
                                if (((TextView) ViewBindings.findChildViewById(root, R.id.button_panel_text_view)) != null) {
                                    // rootView and layout are both RelativeLayouts. layout is the
                                    // child with id R.id.content_layout, not the root.
                                    return new ButtonPanelBinding((RelativeLayout) root, button, button2, relativeLayout);
                                }
                                // Reached only when content_layout was found but the text view was
                                // not, so the message names button_panel_text_view.
                                i = R.id.button_panel_text_view;
                            } else {
                                i = R.id.content_layout;
                            }
                        } else {
                            i = R.id.linear_layout;
                        }
                    } else {
                        i = R.id.image_view4;
                    }
                } else {
                    i = R.id.dialog_layout;
                }
            }
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
