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

/**
 * Binds a panel with two buttons and an inner RelativeLayout. A scroll view, an image, a linear
 * layout and a text view must also exist, but they are not kept.
 */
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

    /**
     * Inflates against viewGroup without attaching. Throws NullPointerException naming the first
     * missing view.
     */
    public static ButtonPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(2131558617, viewGroup, false);
        int i = 2131361870;
        Button button = (Button) ViewBindings.findChildViewById(root, 2131361870);
        if (button != null) {
            i = 2131361871;
            Button button2 = (Button) ViewBindings.findChildViewById(root, 2131361871);
            if (button2 != null) {
                // From here on, i is set in the else branches instead of before each check. Either
                // way, it must end as the id that failed.
                if (((ScrollView) ViewBindings.findChildViewById(root, 2131362011)) != null) {
                    if (((ImageView) ViewBindings.findChildViewById(root, 2131362659)) != null) {
                        if (((LinearLayout) ViewBindings.findChildViewById(root, 2131362763)) != null) {
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131363097);
                            if (relativeLayout != null) {
                                if (((TextView) ViewBindings.findChildViewById(root, 2131363460)) != null) {
                                    // rootView and layout are both RelativeLayouts. layout is the
                                    // child with id 2131363097, not the root.
                                    return new ButtonPanelBinding((RelativeLayout) root, button, button2, relativeLayout);
                                }
                                i = 2131363460;
                            } else {
                                i = 2131363097;
                            }
                        } else {
                            i = 2131362763;
                        }
                    } else {
                        i = 2131362659;
                    }
                } else {
                    i = 2131362011;
                }
            }
        }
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
