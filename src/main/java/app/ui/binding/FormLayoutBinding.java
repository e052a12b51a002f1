/*
 * Inflates the form layout without a parent and checks fourteen views beneath its ConstraintLayout
 * root in a nested order, stopping at the first absent one. Two included layouts, under
 * dialog_menu and footer_view, pass through SingleTextBinding and LoadingBinding, and neither
 * resulting binding is kept. Only three children survive into fields: the text view from
 * form_layout_text_view, the MaterialTextView and the LinearLayoutCompat. getRoot and
 * getRootLayout return the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Bound from form_layout_text_view, not from text_view2, which is only checked.
     */
    public final TextView titleText;

    /**
     * Bound from material_text_view.
     */
    public final MaterialTextView messageText;

    /**
     * Bound from linear_layout_compat.
     */
    public final LinearLayoutCompat actionsContainer;

    private FormLayoutBinding(ConstraintLayout constraintLayout, TextView textView, MaterialTextView materialTextView, LinearLayoutCompat linearLayoutCompat) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.messageText = materialTextView;
        this.actionsContainer = linearLayoutCompat;
    }

    /**
     * Unlike most inflate methods in this package, this one takes no parent argument.
     */
    public static FormLayoutBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's XML layout parameters are not applied because no parent
        // exists to build them. Whoever adds the root to a container supplies them.
        View inflate = layoutInflater.inflate(R.layout.form_layout, (ViewGroup) null, false);
        // i holds the ID under test. For example, a layout lacking edit_text2 passes ten checks
        // and the message names edit_text2.
        int i = R.id.check_box;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check_box);
        if (checkBox != null) {
            i = R.id.form_layout_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.form_layout_text_view);
            if (textView != null) {
                i = R.id.text_view2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view2);
                if (textView2 != null) {
                    // The root cast sits mid-chain. A non-ConstraintLayout top element throws
                    // ClassCastException after three lookups have passed.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = R.id.button_one;
                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.button_one);
                    if (button2 != null) {
                        i = R.id.form_layout_linear_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.form_layout_linear_layout);
                        if (linearLayout != null) {
                            i = R.id.dialog_layout;
                            // The ScrollView under dialog_layout is a presence check only.
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.dialog_layout);
                            if (scrollView != null) {
                                i = R.id.material_text_view;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.material_text_view);
                                if (materialTextView != null) {
                                    i = R.id.dialog_menu;
                                    View find = ViewBindings.findChildViewById(inflate, R.id.dialog_menu);
                                    if (find != null) {
                                        // The returned binding is dropped, so nothing from the
                                        // dialog_menu include reaches this binding's fields.
                                        SingleTextBinding.bind(find);
                                        i = R.id.edit_text;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.edit_text);
                                        if (editText != null) {
                                            i = R.id.linear_layout_compat;
                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.linear_layout_compat);
                                            if (linearLayoutCompat != null) {
                                                i = R.id.edit_text2;
                                                EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.edit_text2);
                                                if (editText2 != null) {
                                                    i = R.id.second_edit_text;
                                                    EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, R.id.second_edit_text);
                                                    if (editText3 != null) {
                                                        // In DetailHeaderBinding, footer_view is a
                                                        // ProgressBar. Here it is an include bound through
                                                        // LoadingBinding, so each layout decides its own
                                                        // type for the same ID name.
                                                        i = R.id.footer_view;
                                                        View find2 = ViewBindings.findChildViewById(inflate, R.id.footer_view);
                                                        if (find2 != null) {
                                                            // As with dialog_menu, the LoadingBinding result is
                                                            // not kept.
                                                            LoadingBinding.bind(find2);
                                                            i = R.id.target_view;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.target_view);
                                                            if (textView3 != null) {
                                                                // Only three found views reach the constructor. The
                                                                // checkbox, button, edit texts, scroll view, linear
                                                                // layout and target_view text are checked and then
                                                                // dropped.
                                                                return new FormLayoutBinding(constraintLayout, textView, materialTextView, linearLayoutCompat);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed null check ends here, with i's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot, typed as ConstraintLayout.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
