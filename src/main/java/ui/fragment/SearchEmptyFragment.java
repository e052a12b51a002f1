/*
 * Empty-state search screen. It builds its view binding by hand, checking that three required
 * children exist. Then onActivityCreated hides the content button and sets the action bar to a
 * search title, with a search icon as the up indicator.
 */
package ui.fragment;

import app.ui.RefreshableFragment;
import app.ui.binding.SwitchableBinding;

import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBindings;

public class SearchEmptyFragment extends RefreshableFragment {
    ActivityMediator mediator;
    private SwitchableBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_empty, container, false);
        // i tracks the id currently being checked, so the exception below names the first missing
        // child.
        int i = R.id.content;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.content);
        if (button != null) {
            i = R.id.icon;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.icon)) != null) {
                i = R.id.switchable;
                LinearLayout progressBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.switchable);
                if (progressBar != null) {
                    // The layout root must be a RelativeLayout; otherwise this cast fails.
                    this.binding = new SwitchableBinding((RelativeLayout) view, button, progressBar, 1);
                    return this.binding.getRoot();
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Button) this.binding.content).setVisibility(View.GONE);
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        // The up arrow is replaced by the search icon.
        getActionBarCompat().setHomeAsUpIndicator(R.drawable.ic_search_white_24dp);
        getActionBarCompat().setTitle(getResources().getString(R.string.search));
        // Zero elevation removes the action bar's shadow.
        getActionBarCompat().setElevation(0.0f);
    }
}
