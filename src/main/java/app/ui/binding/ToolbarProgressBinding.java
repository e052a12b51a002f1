/*
 * Inflates the toolbar progress layout, checks four views beneath its RelativeLayout root, and
 * keeps only the Toolbar. The frame layout under linear2 and the progress bar are presence checks.
 * The header_view include is passed to LinearStateBinding.bind, as in ListRefreshBinding. getRoot
 * and getRootLayout return the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarProgressBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Toolbar toolbar;

    private ToolbarProgressBinding(RelativeLayout relativeLayout, Toolbar toolbar) {
        this.rootView = relativeLayout;
        this.toolbar = toolbar;
    }

    public static ToolbarProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Attach is false, so the caller adds the root itself.
        View inflate = layoutInflater.inflate(R.layout.toolbar_progress, viewGroup, false);
        // linear2 is cast to FrameLayout, so a view of another type at that ID throws
        // ClassCastException rather than the missing-ID message.
        int i = R.id.linear2;
        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.linear2);
        if (frameLayout2 != null) {
            i = R.id.header_view;
            View find = ViewBindings.findChildViewById(inflate, R.id.header_view);
            if (find != null) {
                // Binds the included layout only to validate it; the result is not kept.
                LinearStateBinding.bind(find);
                i = R.id.toolbar_progress_progress_bar;
                // The progress bar is required but not exposed by this binding.
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.toolbar_progress_progress_bar);
                if (progressBar != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                    if (toolbar != null) {
                        // The Toolbar is the only child that reaches a field.
                        return new ToolbarProgressBinding((RelativeLayout) inflate, toolbar);
                    }
                }
            }
        }
        // For example, if the progress bar is found but toolbar is absent, i still names toolbar
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }
}
