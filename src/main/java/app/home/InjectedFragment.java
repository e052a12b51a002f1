/*
 * Refreshable fragment that inflates the fragment_injected layout and asks the application's
 * component to inject it.
 */
package app.home;

import de.selvivo.android.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.RefreshableFragment;

import de.selvivo.android.SelvivoApplication;

public class InjectedFragment extends RefreshableFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, since onCreateView must
        // not add the view itself.
        View rootView = inflater.inflate(R.layout.fragment_injected, container, false);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);
        return rootView;
    }
}
