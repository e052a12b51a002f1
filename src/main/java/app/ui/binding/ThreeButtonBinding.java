/*
 * Binds an already inflated LinearLayout to its three child Buttons, looked up in the order
 * button1, three_button_button2 and three_button_button3. a() and getRoot() both return that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ThreeButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    private ThreeButtonBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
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
     * No inflation happens here: rootView is used as given and must contain all three ids.
     */
    @NonNull
    public static ThreeButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup, so on the first null the block breaks with that
            // id in hand. For example, if button1 and three_button_button2 resolve but
            // three_button_button3 does not, the NullPointerException names three_button_button3.
            id = R.id.button1;
            Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button1 != null) {
                id = R.id.three_button_button2;
                Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
                if (button2 != null) {
                    id = R.id.three_button_button3;
                    Button button3 = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (button3 != null) {
                        // The LinearLayout cast comes only after all three buttons are found.
                        return new ThreeButtonBinding((LinearLayout) rootView, button1, button2, button3);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
