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

/**
 * Keeps four views of the inflated layout. The rest are only required to exist.
 */
public final class FormLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final MaterialTextView messageText;

    public final LinearLayoutCompat actionsContainer;

    private FormLayoutBinding(ConstraintLayout constraintLayout, TextView textView, MaterialTextView materialTextView, LinearLayoutCompat linearLayoutCompat) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.messageText = materialTextView;
        this.actionsContainer = linearLayoutCompat;
    }

    /**
     * Inflated with no parent, so the root's layout attributes have nothing to resolve against and
     * are dropped. Whoever adds this view supplies its layout params.
     */
    public static FormLayoutBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558456, (ViewGroup) null, false);
        // i tracks the current lookup so the throw names the first missing view. Of the fourteen
        // lookups, only the title, message and actions views and the root are kept.
        int i = 2131361809;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361809);
        if (checkBox != null) {
            i = 2131361861;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361861);
            if (textView != null) {
                i = 2131361862;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131361862);
                if (textView2 != null) {
                    // The root cast sits mid-chain, so a non-ConstraintLayout root fails with
                    // ClassCastException, and only once the first three views are found.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = 2131362009;
                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, 2131362009);
                    if (button2 != null) {
                        i = 2131362010;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362010);
                        if (linearLayout != null) {
                            i = 2131362011;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, 2131362011);
                            if (scrollView != null) {
                                i = 2131362012;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131362012);
                                if (materialTextView != null) {
                                    i = 2131362013;
                                    View find = ViewBindings.findChildViewById(inflate, 2131362013);
                                    if (find != null) {
                                        // Binds the included layout only to check it. The binding
                                        // is discarded.
                                        SingleTextBinding.bind(find);
                                        i = 2131362475;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131362475);
                                        if (editText != null) {
                                            i = 2131362476;
                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, 2131362476);
                                            if (linearLayoutCompat != null) {
                                                i = 2131362931;
                                                EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, 2131362931);
                                                if (editText2 != null) {
                                                    i = 2131363018;
                                                    EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, 2131363018);
                                                    if (editText3 != null) {
                                                        i = 2131363081;
                                                        View find2 = ViewBindings.findChildViewById(inflate, 2131363081);
                                                        if (find2 != null) {
                                                            // This include is likewise bound for its check, then
                                                            // dropped.
                                                            LoadingBinding.bind(find2);
                                                            i = 2131363431;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363431);
                                                            if (textView3 != null) {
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
