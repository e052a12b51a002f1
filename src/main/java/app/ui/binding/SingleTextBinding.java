/*
 * Wraps a layout that has a TextView with id single_text_label and whose root is either a
 * LinearLayout or a RelativeLayout. It records which one in layoutKind so the root accessors cast
 * to the matching type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    /**
     * bind always sets 0, while callers of the public constructor choose the value.
     */
    public final int layoutKind;

    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final TextView label;

    /**
     * Unlike bind, this constructor skips the id lookup, so the caller must pass a non-null label
     * and a root whose type matches the kind.
     */
    public SingleTextBinding(@NonNull ViewGroup rootView, @NonNull TextView label, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.label = label;
    }

    @NonNull
    public View a() {
        // Kind 0 has a LinearLayout root, every other kind a RelativeLayout root.
        switch (layoutKind) {
            case 0:
                return (LinearLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Delegates to a(), so the cast runs on every call, and a root whose type disagrees with
     * layoutKind throws ClassCastException here.
     */
    @NonNull
    public View getRoot() {
        return a();
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        int id = R.id.single_text_label;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SingleTextBinding((LinearLayout) rootView, label, 0);
    }
}
