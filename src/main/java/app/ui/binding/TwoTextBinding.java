/*
 * Binds an existing ConstraintLayout and exposes its two text views, found under
 * two_text_text_view and two_text_text_view2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView firstText;

    public final TextView secondText;

    private TwoTextBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.firstText = textView;
        this.secondText = textView2;
    }

    public static TwoTextBinding bind(View view) {
        int i = R.id.two_text_text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.two_text_text_view);
        if (textView != null) {
            i = R.id.two_text_text_view2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.two_text_text_view2);
            if (textView2 != null) {
                // The root cast happens last, only after both lookups succeed.
                return new TwoTextBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        // If the first lookup fails, i is still two_text_text_view. If only the second fails, the
        // message names two_text_text_view2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
