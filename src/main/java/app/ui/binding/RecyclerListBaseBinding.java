/*
 * Inflates recycler_list_base and binds its RecyclerView and message TextView to public fields.
 * inflate checks bottom_list_base and then tv_message, and throws a NullPointerException naming
 * the first one missing. When both are found, it casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.R;

public final class RecyclerListBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with ID bottom_list_base.
     */
    @NonNull
    public final RecyclerView bottomListBase;

    /**
     * Filled from the view with ID tv_message.
     */
    @NonNull
    public final TextView tvMessage;

    private RecyclerListBaseBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView bottomListBase,
            @NonNull TextView tvMessage
    ) {
        this.rootView = rootView;
        this.bottomListBase = bottomListBase;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBaseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // attachToRoot is false; parent only supplies layout parameters and the caller attaches
        // the root.
        var view = inflater.inflate(R.layout.recycler_list_base, parent, false);

        // Tracks the first required view that could not be found.
        int missingId = R.id.bottom_list_base;
        RecyclerView bottomListBase = (RecyclerView) ViewBindings.findChildViewById(view, R.id.bottom_list_base);
        if (bottomListBase != null) {
            missingId = R.id.tv_message;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
            if (tvMessage != null) {
                // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
                return new RecyclerListBaseBinding((LinearLayout) view, bottomListBase, tvMessage);
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId))
        );
    }
}
