/*
 * Shows the lectures whose download state is COMPLETED in a RecyclerView, backed by a live Realm
 * query that is opened in onCreateView and closed in onDestroyView. The fragment acts as the
 * list's action listener and passes delete and download requests to an injected LectureDownloader.
 * One options-menu item toggles the list's edit mode, and the home button only switches edit mode
 * off.
 */
package app.home;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.download.LectureDownloader;
import app.ui.RefreshableFragment;
import app.ui.assignments.LectureListPresenter;
import app.ui.assignments.LectureActionListener;
import app.ui.binding.FragmentDownloadsBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;

import io.realm.Realm;
import io.realm.RealmResults;

public class DownloadsFragment extends RefreshableFragment implements LectureActionListener {

    private FragmentDownloadsBinding binding;
    private LectureListPresenter adapter;
    private Realm database;
    /**
     * Assigned through DownloadsFragmentInjector during inject(this) in onCreateView, before the
     * list can call back with a delete or download.
     */
    LectureDownloader presenter;

    @Override
    public final void onDeleteLecture(Lecture lecture) {
        presenter.deleteLecture(lecture);
    }

    @Override
    public final boolean onDownloadLecture(Context context, Lecture lecture) {
        return presenter.downloadLecture(context, lecture);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.downloads_menu, menu);
        final MenuItem action = menu.findItem(R.id.action_moldule_edit);
        if (action != null) {
            // Tints the edit icon with a color resource; the null check covers a menu that lacks
            // that item.
            action.getIcon().setColorFilter(getResources().getColor(R.color.phase_title_text), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater
                                           inflater,
                                           ViewGroup container, Bundle savedInstanceState) {

        // Injection must follow inflation and precede the adapter setup, because the adapter's
        // listener calls use the injected presenter.
        binding = FragmentDownloadsBinding.inflate(inflater, container);

        ((SelvivoApplication) requireActivity().getApplication())
                .getAppComponent()
                .inject(this);

        // The list follows the live results, so the Realm stays open until the view goes.
        database = Realm.getDefaultInstance();
        final RealmResults<Lecture> downloadedLectures = database.where(Lecture.class).equalTo("downloadState",
                DownloadState.COMPLETED.getDownloadStateCode()).findAll();
        adapter = new LectureListPresenter(requireContext(), downloadedLectures, 0);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext())
        );
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with getDefaultInstance in onCreateView, so each created view opens one Realm
        // instance and each destroyed view releases it.
        database.close();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem
                                                       item) {
        int itemId = item.getItemId();
        // The home button only leaves edit mode and never enters it; the item is still passed to
        // the superclass below.
        if (itemId == android.R.id.home) {
            final LectureListPresenter downloathAdapter = adapter;
            if (downloathAdapter != null) {
                if (downloathAdapter.isEditMode()) {
                    downloathAdapter.setEditMode(false);
                }
            }
        } else if (itemId == R.id.action_moldule_edit) {
            if (adapter != null) {
                // Flips edit mode on each tap, for example off to on, then back to off.
                adapter.setEditMode(!adapter.isEditMode());
            }
        }

        // Always delegates, so the return value is whatever the base fragment reports, even for
        // items handled above.
        return super.onOptionsItemSelected(item);
    }
}
