/*
 * Inflates the search_bar layout with no parent and keeps typed references to an image, an action
 * container, three buttons, a CardView and a text input. inflate checks these seven children in a
 * fixed order and throws a NullPointerException naming the first one absent. Every child it checks
 * is kept in the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    /**
     * Holds the LinearLayoutCompat with id R.id.container.
     */
    public final LinearLayoutCompat actions;
    /**
     * button1 holds the Button with id R.id.edit. button2 and button3 hold the ones with ids
     * R.id.search_bar_button2 and R.id.button3.
     */
    public final Button button1;
    public final Button button2;
    public final Button button3;
    /**
     * Holds the CardView with id R.id.setting.
     */
    public final CardView card;
    public final TextInputEditText input;
    public final ImageView image;
    private final LinearLayout rootView;

    private SearchBarBinding(LinearLayout linearLayout, ImageView imageView, LinearLayoutCompat linearLayoutCompat, Button button, Button button2, CardView cardView, Button button3, TextInputEditText textInputEditText) {
        this.rootView = linearLayout;
        this.image = imageView;
        this.actions = linearLayoutCompat;
        this.button1 = button;
        this.button2 = button2;
        this.card = cardView;
        this.button3 = button3;
        this.input = textInputEditText;
    }

    public static SearchBarBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root gets no layout params from a container and is not attached,
        // so the caller attaches getRoot().
        View root = layoutInflater.inflate(R.layout.search_bar, null, false);
        int i = R.id.search_bar_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.search_bar_image_view);
        if (imageView != null) {
            // This lookup does not set i first. The else branch below does, so a missing container
            // is still reported by its own id.
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.container);
            if (linearLayoutCompat != null) {
                i = R.id.edit;
                Button button = (Button) ViewBindings.findChildViewById(root, R.id.edit);
                if (button != null) {
                    i = R.id.search_bar_button2;
                    Button button2 = (Button) ViewBindings.findChildViewById(root, R.id.search_bar_button2);
                    if (button2 != null) {
                        i = R.id.setting;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(root, R.id.setting);
                        if (cardView != null) {
                            i = R.id.button3;
                            Button button3 = (Button) ViewBindings.findChildViewById(root, R.id.button3);
                            if (button3 != null) {
                                i = R.id.text_input_edit_text;
                                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.text_input_edit_text);
                                if (textInputEditText != null) {
                                    // Arguments follow the constructor order: imageView fills
                                    // image, and cardView comes before button3. The cast to
                                    // LinearLayout throws ClassCastException for a root of another
                                    // type.
                                    return new SearchBarBinding((LinearLayout) root, imageView, linearLayoutCompat, button, button2, cardView, button3, textInputEditText);
                                }
                            }
                        }
                    }
                }
            } else {
                i = R.id.container;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final LinearLayout getRootLayout() {
        return this.rootView;
    }
}
