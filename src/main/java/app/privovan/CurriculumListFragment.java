/*
 * Shows the curriculum list: on resume it registers on the default EventBus and, when the network
 * is up, shows the footer panel and asks ApiService for the list. The answer comes back as a
 * CurriculumListEvent or a CurriculumListErrorEvent and is handled by the @Subscribe methods.
 * Without network the header panel is shown instead of sending a request, and every connection
 * event runs the load step again. Results are only received between onResume and onPause, because
 * registration is tied to those callbacks.
 */
package app.privovan;

import app.model.Curriculum;
import app.ui.binding.FragmentCurriculumListBinding;
import app.ui.RefreshableFragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.patientnotes.ActionClickListener;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.service.api.ApiService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CurriculumListFragment extends RefreshableFragment {
    /**
     * Application object used here only for its network check.
     */
    SelvivoApplication app;

    private FragmentCurriculumListBinding binding;

    /**
     * Static entry point to the private load, so code outside the class can trigger a reload.
     */
    public static void refreshList(CurriculumListFragment curriculumListFragment) {
        curriculumListFragment.loadCurriculumList();
    }

    private void loadCurriculumList() {
        // The header panel is not hidden on this path; only a successful CurriculumListEvent hides
        // it.
        if (app.isNetworkAvailable()) {
            ((RelativeLayout) binding.includedFooter.payload).setVisibility(View.VISIBLE);
            ApiService.getCurriculumForQbankList(getContext());
            return;
        }
        // Offline: no request is sent and the footer panel keeps whatever visibility it had.
        binding.includedHeader.getRootLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Runs on any connection change, connected or not; loadCurriculumList decides from the current
     * network state.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionEvent connectionEvent) {
        loadCurriculumList();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding must exist before onResume and the subscribers run, since all of them read
        // its panels and list.
        binding = FragmentCurriculumListBinding.inflate(layoutInflater, viewGroup);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);
        binding.includedHeader.getRootLayout().setOnClickListener(new ActionClickListener(this, 3));
        return binding.getRoot();
    }

    @Subscribe
    public void onCurriculumListReceived(CurriculumListErrorEvent curriculumListErrorEvent) {
        // An error shows the header panel and hides the footer panel.
        ((RelativeLayout) binding.includedFooter.payload).setVisibility(View.GONE);
        binding.includedHeader.getRootLayout().setVisibility(View.VISIBLE);
        Log.d("d", "Curriculum list error.");
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so events posted while paused are not
        // delivered and the views are not touched.
        EventBus.getDefault().unregister(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Runs after registration so the answer is delivered, and after injection because it reads app.
        loadCurriculumList();
    }

    @Subscribe
    public void onCurriculumListReceived(CurriculumListEvent curriculumListEvent) {
        ((RelativeLayout) binding.includedFooter.payload).setVisibility(View.GONE);
        // Success hides both panels before the list is shown.
        binding.includedHeader.getRootLayout().setVisibility(View.GONE);
        Context context = getContext();
        Curriculum mCurriculum = curriculumListEvent.getCurriculum();
        // A fresh adapter is built for each event, so the list is replaced, not merged.
        QbankItemsAdapter adapter = new QbankItemsAdapter(context, mCurriculum);
        binding.recyclerView.setAdapter(adapter);
        RecyclerView recyclerView = binding.recyclerView;
        getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal rather
        // than reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    }
}
