/*
 * Inflates recycler_list, a RelativeLayout root containing a RecyclerView, and exposes the
 * RecyclerView and the root. inflate also looks up a button but requires only the RecyclerView.
 * parent is annotated @Nullable, so the layout can be inflated without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

final public class RecyclerListBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerListBinding(@NonNull RelativeLayout rootView,
                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent) {
        // With attachToRoot false the tree is never added to parent; a null parent simply inflates
        // it standalone.
        View rootView = inflater.inflate(R.layout.recycler_list, parent, false);
        int id;
        // Only the recyclerView check can break out, so a failure always names the resource of
        // R.id.html_container.
        missingId: {
            // Looked up without a null check and not kept.
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.recycler_list_button2);

            // The recyclerView field is filled from R.id.html_container.
            id = R.id.html_container;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The RelativeLayout cast assumes that top element type; any other type throws
            // ClassCastException rather than the missing-view error.
            return new RecyclerListBinding((RelativeLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
