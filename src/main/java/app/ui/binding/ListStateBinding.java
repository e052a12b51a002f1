/*
 * Inflates the list_state layout under a parent without attaching it. It keeps every child it
 * checks: a button, a RecyclerView, a ProgressBar, three text views and an included view wrapped
 * in IncludedBarBinding. inflate checks the seven children in a fixed order and throws a
 * NullPointerException naming the first missing id. The included view's own checks run inside
 * IncludedBarBinding.bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListStateBinding implements ViewBinding {
    public final Button button;
    /**
     * Holds the TextView with id R.id.list_state_text_view.
     */
    public final TextView emptyText;
    /**
     * Binding over the included child with id R.id.header_view.
     */
    public final IncludedBarBinding loadingState;
    public final RecyclerView list;
    public final ProgressBar progress;
    private final RelativeLayout rootView;
    /**
     * title holds the view with id R.id.image_progress_row_subtitle, and subtitle holds the one
     * with id R.id.list_state_text_view3.
     */
    public final TextView subtitle;
    public final TextView title;

    private ListStateBinding(RelativeLayout relativeLayout, Button button, TextView textView, IncludedBarBinding includedBarBinding, ProgressBar progressBar, RecyclerView recyclerView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.button = button;
        this.emptyText = textView;
        this.loadingState = includedBarBinding;
        this.progress = progressBar;
        this.list = recyclerView;
        this.title = textView2;
        this.subtitle = textView3;
    }

    public static ListStateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.list_state, viewGroup, false);
        int i = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(root, R.id.button);
        if (button != null) {
            i = R.id.list_state_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.list_state_text_view);
            if (textView != null) {
                i = R.id.header_view;
                // Looked up as a plain View and passed to IncludedBarBinding.bind. Any exception
                // that bind throws leaves inflate at once, before i is used.
                View loadingView = ViewBindings.findChildViewById(root, R.id.header_view);
                if (loadingView != null) {
                    IncludedBarBinding loadingBinding = IncludedBarBinding.bind(loadingView);
                    i = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_bar);
                    if (progressBar != null) {
                        i = R.id.list_screen2_recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list_screen2_recycler_view);
                        if (recyclerView != null) {
                            i = R.id.image_progress_row_subtitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.image_progress_row_subtitle);
                            if (textView2 != null) {
                                // The last lookup sets i only after it fails, so a missing
                                // list_state_text_view3 still gets its own id in the message.
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.list_state_text_view3);
                                if (textView3 != null) {
                                    // Arguments follow the constructor parameters, so
                                    // loadingBinding comes before progressBar and recyclerView,
                                    // and textView2 ends up in title.
                                    return new ListStateBinding((RelativeLayout) root, button, textView, loadingBinding, progressBar, recyclerView, textView2, textView3);
                                }
                                i = R.id.list_state_text_view3;
                            }
                        }
                    }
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
