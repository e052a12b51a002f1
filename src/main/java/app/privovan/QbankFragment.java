/*
 * Hosts the question bank screen: a toolbar plus a child frame that shows either a curriculum
 * picker or the selected question bank. loadQbank reads the stored curriculum id and name for the
 * current user, falls back to a Realm Phase title, and swaps in a CurriculumListFragment when the
 * id is -1 or a SelectedQbankFragment otherwise. From onCreate to onDetach it stays on the default
 * EventBus. It reloads when a QbankIdReceivedEvent carries a different id, and swaps the child
 * directly when a QbankItemHolder is posted. The curriculum menu item opens
 * QbankStartDialogFragment as a child dialog.
 */
package app.privovan;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.ToolbarFrameBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.model.Phase;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.prefs.AppSharedPreferences;

import events.QbankIdReceivedEvent;

import app.ui.RefreshableFragment;

public class QbankFragment extends RefreshableFragment {

    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences session;
    @Inject
    ActivityMediator moduleMediator;
    @Inject
    UserRepository userRepository;

    private CurriculumListFragment emptyFragment;
    private ToolbarFrameBinding binding;
    /**
     * Stored per user in the preferences; -1 means no curriculum is chosen and selects the picker
     * branch in loadQbank.
     */
    private int selectedQbankId;
    private boolean showPrevTest;
    private String title;
    /**
     * Starts as false; onCreate replaces it with the argument, which defaults to true when
     * arguments exist but lack the key.
     */
    private Boolean showBackButton = false;

    private void loadQbank() {
        selectedQbankId = session
                .getQbankCurriculumId(application.getCurrentUser().getUId());
        title = session.getQbankCurriculumName(application.getCurrentUser().getUId());

        // An empty stored name falls back to the title of the Phase whose uid equals the id; if
        // none matches, the title stays empty. The try-with-resources closes the Realm instance
        // after the lookup.
        if (TextUtils.isEmpty(title)) {
            try (Realm realm = Realm.getDefaultInstance()) {
                Phase phase = realm
                        .where(Phase.class)
                        .equalTo("uid", selectedQbankId)
                        .findFirst();

                if (phase != null) {
                    title = phase.getTitle();
                }
            }
        }

        // The frame is visible only while the child is swapped, and is hidden again once the swap
        // has run.
        binding.frame.setVisibility(View.VISIBLE);

        final Fragment fragment;
        final FragmentTransaction transaction;

        if (selectedQbankId == -1) {
            emptyFragment = new CurriculumListFragment();
            transaction = getChildFragmentManager().beginTransaction();
            fragment = emptyFragment;
        } else {
            final QbankItem qbankItem = new QbankItem();
            qbankItem.setId(selectedQbankId);
            qbankItem.setTitle(title);
            // Debug log of the title and id being shown.
            Log.d("http", "Selected: " + title + ":id:" + selectedQbankId);

            fragment = new SelectedQbankFragment();
            Bundle args = new Bundle();
            args.putSerializable("extra_qbank", qbankItem);
            fragment.setArguments(args);
            transaction = getChildFragmentManager().beginTransaction();
        }
        transaction.replace(R.id.qbank_frame_placeholder, fragment, null);
        // commitAllowingStateLoss lets the swap proceed even after state has been saved, and
        // executePendingTransactions applies it before the method returns.
        transaction.commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();

        binding.frame.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate rather than onResume, so events are also received while paused,
        // until onDetach unregisters.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            showBackButton = getArguments().getBoolean("SHOULD_SHOW_BACK_BUTTON", true);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        binding = ToolbarFrameBinding.inflate(inflater, container);

        //register injection
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().injectQbankFragment(this);

        // Read before resetPreviousTests runs, so the dialog later gets the value as it was when
        // this view was created.
        showPrevTest = session.shouldShowPreviousTests();

        userRepository.getCurrentUser();
        application.getCurrentUser().getUId();
        session.resetPreviousTests();
        session.readTestResultPageExtra();
        application.getCurrentUser().getUId();
        session.resetTestResultPage();

        // Shows the stored selection at once; if the data request yields a QbankIdReceivedEvent
        // with a different id, the child is loaded again.
        loadQbank();

        ApiService.requestQbankData(getContext());

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the action bar if there is one and shows the frame; the next loadQbank hides the frame
     * again.
     */
    @Subscribe
    public void onLoadingStarted(LoadingStartedEvent event) {
        if (getActionBarCompat() != null) {
            getActionBarCompat().hide();
        }

        binding.frame.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // create dialog
        if (itemId == R.id.qbank_curriculum_menu_item) {
            final FragmentManager fragmentManager = getChildFragmentManager();

            // The dialog gets the id currently stored for the user, not selectedQbankId, together
            // with the flag captured in onCreateView.
            int qbankId = session
                    .getQbankCurriculumId(application.getCurrentUser().getUId());
            boolean prevTest = showPrevTest;

            QbankStartDialogFragment dialog = new QbankStartDialogFragment();
            Bundle args = new Bundle();
            args.putInt("qbank_id", qbankId);
            args.putBoolean("qbank_prev_test", prevTest);
            dialog.setArguments(args);
            // Shown through the child fragment manager, so the dialog is tied to this fragment.
            dialog.show(fragmentManager, "tag");

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankRefreshed(QbankIdReceivedEvent event) {

        // Only an id different from the one shown triggers a reload. Example: with selectedQbankId
        // 12, an event with id 12 does nothing, while id 15 reloads and reads the stored id again.
        if (event.getQbankId() != selectedQbankId) {
            loadQbank();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(showBackButton);

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(toolbar.getContext().getText(R.string.qbank_category_title));
    }

    /**
     * Replaces the child with the posted item without changing selectedQbankId, so a later
     * QbankIdReceivedEvent is still compared with the id from the last loadQbank.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionChanged(QbankItemHolder event) {
        QbankItem qbankItem = event.getQbankItem();
        final Fragment fragment = new SelectedQbankFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_qbank", qbankItem);
        fragment.setArguments(args);

        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.qbank_frame_placeholder, fragment, null);
        transaction.commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();
    }
}
