/*
 * Drives a question-bank screen from EventBus events: onResume registers the fragment and, when
 * online, requests the curriculum list, and the answers arrive as events that feed QbankAdapter
 * rows or open QOTDWebviewActivity. Selection changes come back from the adapter as
 * SelectQbankEvent, are saved in AppSharedPreferences per user and trigger a new details request.
 * emptyState is shown when a request starts and hidden when its answer event arrives, while header
 * is shown only when offline. Registration ends in onPause, or earlier when the fragment hands
 * over to CurriculumListFragment.
 */
package app.privovan;

import app.ui.RefreshableFragment;
import app.ui.binding.HeaderListBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.authentication.DispatchClickListener;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.service.api.ApiService;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.prefs.AppSharedPreferences;
import qbank.QbankEvent;
import qbankevents.CreateAttemptWithIdEvent;
import qbankevents.CreateTestAttemptEvent;
import qbankevents.SelectQbankEvent;
import app.rating.AppRatingHelper;

/**
 * Waits for the curriculum list. It then shows the saved question bank, or
 * CurriculumListFragment when the saved id is not in that list.
 */
public class SelectedQbankFragment extends RefreshableFragment {

	/**
	 * Field injection: these stay null until inject runs in onCreateView, so nothing may use them
	 * before that.
	 */
	@Inject
	AppSharedPreferences viewModel;
	@Inject
	SelvivoApplication application;
	@Inject
	AppRatingHelper rateHelper;
	private HeaderListBinding viewBinding;
	private QbankAdapter adapter;
	/**
	 * Bank from the extra_qbank argument, replaced by onSelectQbankEvent; its id drives details
	 * requests and test attempts.
	 */
	private QbankItem selectedItem;
	/**
	 * Last curriculum list received; handed to the adapter as dropdown choices.
	 */
	private List<QbankItem> curriculumItems;

	/**
	 * Static entry point that reruns the online check and the curriculum request.
	 */
	public static void refresh(SelectedQbankFragment fragment) {
		fragment.updateViewState();
	}

	private void updateViewState() {
		if (application.isNetworkAvailable()) { // Device is online.
			((RelativeLayout) viewBinding.emptyState.getRoot()).setVisibility(View.VISIBLE);
			viewBinding.header.getRoot()
						  .setVisibility(View.GONE);
			// onCurriculumListReceived hides emptyState again once a CurriculumListEvent arrives.
			ApiService.getCurriculumForQbankList(getContext());
		} else { // Device is offline.
			viewBinding.header.getRoot()
						  .setVisibility(View.VISIBLE);
		}
	}

	/**
	 * No threadMode given, so EventBus calls this on the posting thread.
	 */
	@Subscribe
	public void onConnectionChanged(ConnectionChangeReceiver.ConnectionEvent event) {
		updateViewState();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCreateAttemptWithIdEvent(CreateAttemptWithIdEvent event) {
		((RelativeLayout) viewBinding.emptyState.getRoot()).setVisibility(View.GONE);
		// An id of 0 opens nothing; only emptyState is hidden.
		if (event.getId() != 0) {
			QbankItem item = new QbankItem();
			item.setId(event.getId());
			startActivity(
					QOTDWebviewActivity.createIntent(getActivity(), item, QbankUrlType.CREATE_TEST_ATTEMPT));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCreateTestAttemptEvent(CreateTestAttemptEvent event) {
		((RelativeLayout) viewBinding.emptyState.getRoot()).setVisibility(View.VISIBLE);
		FragmentActivity activity = getActivity();
		// Needs selectedItem, which onCreateView sets from the arguments.
		int selectedItemId = selectedItem.getId();
		ApiService.createTestAttempt(selectedItemId, activity);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.viewBinding = HeaderListBinding.inflate(inflater, container);
		((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);

		// Requires arguments holding a serializable QbankItem under extra_qbank.
		this.selectedItem = (QbankItem) getArguments().getSerializable("extra_qbank");

		viewModel.getQbankCurriculumName(application.getCurrentUser().getUId());

		LinearLayoutManager listLayoutManager = null;
		// Wide screens use a two-column grid where the dropdown (type 1) and results (type 5) rows
		// span both columns and the two cards (types 2 and 4) sit side by side; the lookup reads
		// adapter only at layout time, after it is assigned below.
		if (getResources().getBoolean(R.bool.is_wide_screen)) {
			listLayoutManager = new GridLayoutManager(getActivity(), 2);
			((GridLayoutManager) listLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public final int getSpanSize(int position) {
					if (adapter.getItemViewType(position) == 1 || adapter.getItemViewType(position) == 5) {
						return 2;
					} else {
						return 1;
					}
				}
			});
		} else {
			listLayoutManager = new LinearLayoutManager(getContext());
		}

		adapter = new QbankAdapter(getContext());
		viewBinding.list.setAdapter(adapter);
		viewBinding.list.setLayoutManager(listLayoutManager);
		viewBinding.header.getRoot()
					  .setOnClickListener(new DispatchClickListener(this, 3));

		return viewBinding.getRoot();
	}

	/**
	 * Default thread mode here too. selectedItemId stays 0 unless the saved bank's id is in the
	 * received list: ids [3, 7] with saved id 7 gives 7, while saved id 9, or an id of 0, counts
	 * as not found.
	 */
	@Subscribe
	public void onCurriculumListReceived(CurriculumListEvent event) {
		((RelativeLayout) viewBinding.emptyState.getRoot()).setVisibility(View.GONE);
		curriculumItems = event.getCurriculum().getItems();

		int selectedItemId = 0;
		for (int i = 0; i < event.getCurriculum().getItems().size(); i++) {
			if (((QbankItem) event.getCurriculum().getItems().get(i)).getId() == selectedItem.getId()) {
				selectedItemId = selectedItem.getId();
			}
		}
		// Found: fill the dropdown and request details for the saved bank.
		if (selectedItemId != 0) {
			adapter.setItems(curriculumItems, selectedItem);
			ApiService.getQbankDetails(selectedItem.getId(), getActivity());
		} else {
			// Not found: show CurriculumListFragment in the container and stop receiving events
			// here; commitAllowingStateLoss lets the commit run even after state was saved.
			final CurriculumListFragment restorePurchasesFragment = new CurriculumListFragment();

			getChildFragmentManager().beginTransaction()
					.replace(R.id.container, restorePurchasesFragment, null)
					.commitAllowingStateLoss();
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();

		// onCurriculumListReceived may already have unregistered, so the check skips a second
		// unregister.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onQbankEvent(QbankEvent items) {
		// Rows 2 and 4 are added or rebound on every details event; whether row 5 stays depends on
		// the event's results.
		adapter.setSelectedItem(selectedItem);
		adapter.showFooter();

		if (adapter != null) {
			adapter.setState(items);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// onQbankFinished runs once per raised flag, since the flag is cleared right after.
		if (viewModel.shouldReloadAssignments()) {
			rateHelper.onQbankFinished(getActivity());
			viewModel.setShouldReloadAssignments(false);
		}

		// Registered again on each resume because onPause unregisters; registering before
		// updateViewState lets answers to its request reach this fragment.
		EventBus.getDefault().register(this);
		updateViewState();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectQbankEvent(SelectQbankEvent event) {
		// Adopts the bank posted by QbankAdapter.selectItem, tells the server, then stores title
		// and id for the current user; the uid is the first argument for the name but the last for
		// the id.
		selectedItem = event.getItem();
		ApiService.updateQbankId(selectedItem.getId(), getContext());

		viewModel.setQbankCurriculumName(application.getCurrentUser().getUId(),
				selectedItem.getTitle());
		viewModel.setQbankCurriculumId(selectedItem.getId(),
				application.getCurrentUser().getUId());

		// Reloads details for the new bank, as on first load.
		ApiService.getQbankDetails(selectedItem.getId(), getActivity());
	}
}
