/*
 * Shows the exam preparation dashboard: catalogs fetched through ApiService are split into a grid
 * of categories that have assignments and a grid of the remaining catalogs. Requests are fired
 * from updateToolbar, which also sets the action bar, and answers arrive as EventBus events
 * handled by the @Subscribe methods while the fragment is resumed. The footer panel is shown while
 * a request runs and hidden by the answer handlers; the header panel is shown when there is no
 * network. Selecting a category replaces this fragment with a CatalogFragment on the back stack.
 */
package app.privovan;

import app.ui.binding.DashboardBinding;
import app.ui.RefreshableFragment;
import app.presentation.duedate.RenameListEvent;
import app.presentation.duedate.SelfAssignmentRemovedEvent;
import app.adapter.ConceptPageLinkHandler;
import app.adapter.CatalogsAdapter;
import app.qbankevents.DeactivateCategoryEvent;
import app.qbankevents.ExamPreparationCatalogsEvent;
import app.qbankevents.SelectedQbankExamCategoryEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.videolecture.VideoPlayerActionClickListener;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.service.api.ApiService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ExamPreparationFragment extends RefreshableFragment {
    SelvivoApplication app;

    private DashboardBinding binding;
    /**
     * Read from the SHOW_BACK_NAV argument; controls the up arrow and is passed inverted to
     * CatalogFragment.
     */
    private boolean showBackNav = false;

    /**
     * Static access to the private updateToolbar for code outside the class.
     */
    public static void refreshToolbar(ExamPreparationFragment examPreparationFragment) {
        examPreparationFragment.updateToolbar();
    }

    /**
     * Besides setting the title and up arrow, this starts the catalog request whenever the network
     * is up, so each call fetches the catalogs again.
     */
    private void updateToolbar() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.exam_preparation_title);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(showBackNav);
        if (app.isNetworkAvailable()) {
            ((RelativeLayout) binding.footerPanel.payload).setVisibility(View.VISIBLE);
            // Hiding the header clears an offline state left from an earlier call.
            binding.headerPanel.getRootLayout().setVisibility(View.GONE);
            ApiService.getExamPreparationCatalogs(getContext());
            return;
        }
        // Offline: no request is made and the footer panel is left as it was.
        binding.headerPanel.getRootLayout().setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionEvent connectionEvent) {
        // Any connection change re-runs the whole toolbar and load step.
        updateToolbar();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DashboardBinding.inflate(layoutInflater, viewGroup);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);
        // Without arguments showBackNav stays false; getBoolean also yields false when the key is
        // absent.
        if (getArguments() != null) {
            showBackNav = getArguments().getBoolean("SHOW_BACK_NAV");
        }
        binding.headerPanel.getRootLayout().setOnClickListener(new VideoPlayerActionClickListener(this, 3));
        return binding.getRootLayout();
    }

    /**
     * Shows the footer while the deactivation request runs; hiding it is left to the answer
     * handlers.
     */
    @Subscribe
    public void onDeactivateCategoryEvent(DeactivateCategoryEvent deactivateCategoryEvent) {
        ((RelativeLayout) binding.footerPanel.payload).setVisibility(View.VISIBLE);
        FragmentActivity activity = getActivity();
        ApiService.deactivateCategory(deactivateCategoryEvent.getCategoryId(), activity);
    }

    @Subscribe
    public void onExamPreparationCatalogsEvent(ExamPreparationCatalogsEvent examPreparationCatalogsEvent) {
        // Two passes over the same catalogs: the first collects categories with assignments into
        // one flat list, the second rebuilds each catalog with only the categories without
        // assignments.
        List<Catalog> clist = examPreparationCatalogsEvent.getCatalogs();
        ((RelativeLayout) binding.footerPanel.payload).setVisibility(View.GONE);
        ArrayList selfAssignmentsCategoryList = new ArrayList();
        ArrayList catalogsList = new ArrayList();
        for (Catalog catalog : clist) {
            for (Category category : catalog.getCategories()) {
                if (category.hasAssignments()) {
                    // Categories with assignments keep a link to the catalog they came from.
                    category.setCatalog(catalog);
                    selfAssignmentsCategoryList.add(category);
                }
            }
        }
        for (Catalog catalog2 : clist) {
            // A new Catalog with the same title and uid takes the remaining categories, so the
            // event's catalogs keep their lists, while those categories are repointed at the copy.
            Catalog catalog3 = new Catalog();
            catalog3.setTitle(catalog2.getTitle());
            catalog3.setUid(catalog2.getUid());
            for (Category category2 : catalog2.getCategories()) {
                if (!category2.hasAssignments()) {
                    category2.setCatalog(catalog3);
                    catalog3.getCategories().add(category2);
                }
            }
            // Example: a catalog with categories x (has assignments), y and z puts x in the flat
            // list and yields a copy holding y and z; a catalog whose categories all have
            // assignments yields no copy.
            if (!catalog3.getCategories().isEmpty()) {
                catalogsList.add(catalog3);
            }
        }
        // Wide screens get two grid columns, others one.
        boolean isWide = getResources().getBoolean(R.bool.is_wide_screen);
        if (!selfAssignmentsCategoryList.isEmpty()) {
            binding.titleText.setVisibility(View.VISIBLE);
            ConceptPageLinkHandler gridAdapter = new ConceptPageLinkHandler(getContext(), selfAssignmentsCategoryList);
            gridAdapter.initialize();
            gridAdapter.setSelfAssignmentMode(true);
            binding.secondList.setAdapter(gridAdapter);
            binding.secondList.setLayoutManager(new GridLayoutManager(getContext(), isWide ? 2 : 1));
        } else {
            binding.titleText.setVisibility(View.GONE);
            // A null adapter clears rows left from an earlier answer.
            binding.secondList.setAdapter(null);
        }
        if (!catalogsList.isEmpty()) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.firstList.setAdapter(new CatalogsAdapter(getContext(), catalogsList));
            binding.firstList.setLayoutManager(new GridLayoutManager(getContext(), isWide ? 2 : 1));
            return;
        }
        binding.subtitleText.setVisibility(View.GONE);
        binding.firstList.setAdapter(null);
    }

    @Subscribe
    public void onNotDeliveredErrorEvent(RenameListEvent renameListEvent) {
        ((RelativeLayout) binding.footerPanel.payload).setVisibility(View.GONE);
        // Hides the loading footer and shows the no-network message for this event.
        messageHelper.showMessage(getActivity(), getString(R.string.no_network_message));
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        updateToolbar();
    }

    @Subscribe
    public void onSelectedQbankExamCaeagoryEvent(SelectedQbankExamCategoryEvent selectedQbankExamCategoryEvent) {
        Bundle bundle = new Bundle();
        bundle.putInt("catalog_id", selectedQbankExamCategoryEvent.getCatalogId());
        bundle.putInt("category_id", selectedQbankExamCategoryEvent.getCategoryId());
        // The child overrides back navigation exactly when this screen shows no up arrow.
        bundle.putBoolean("OVERRIDE_BACK_NAVIGATION", !showBackNav);
        CatalogFragment catalogFragment = new CatalogFragment();
        catalogFragment.setArguments(bundle);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Replace plus addToBackStack lets Back return here; while the child is on top this
        // fragment is paused and unregistered from EventBus.
        transaction.replace(R.id.frame_layout, catalogFragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Subscribe
    public void onSelfAssignmentRemovedEvent(SelfAssignmentRemovedEvent selfAssignmentRemovedEvent) {
        ((RelativeLayout) binding.footerPanel.payload).setVisibility(View.GONE);
        // Re-running updateToolbar fetches the catalogs again after a self-assignment is removed.
        updateToolbar();
    }
}
