/*
 * Backs a RecyclerView list of question-bank cards whose rows are kept in the rows list as
 * RankedItem entries, where each rank doubles as the view type. Callers add or refresh rows
 * through setItems (type 1, the bank dropdown), setSelectedItem (type 2), showFooter (type 4) and
 * setState (type 5, earlier results, removed again when results are empty); adding and refreshing
 * go through updateRow. onCreateViewHolder picks a binding class by type, and onBindViewHolder
 * fills it from items, selectedItem and state. The static helpers use the adapter's context and
 * current selection to start activities or post a SelectQbankEvent on the default EventBus.
 */
package app.privovan;

import android.view.View;
import app.home.RankedItem;

import app.ui.binding.CardDetailBinding;
import app.ui.binding.DropdownFieldBinding;
import app.ui.binding.RecyclerCardBinding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.app.presentation.billing.BillingViewClickListener;
import de.selvivo.android.app.presentation.learningpath.navigation.LPCatalogActivity;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.model.QbankUrlType;

import org.greenrobot.eventbus.EventBus;
import listeners.ActionClickListener;
import listeners.CaseClickListener;
import qbank.QbankEvent;
import qbankevents.SelectQbankEvent;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QbankAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Bank choices for the type 1 dropdown; set only by setItems, and indexed by selectItem's
     * position argument.
     */
    private List<QbankItem> items;
    /**
     * Current bank; its id picks the dropdown's shown title and is copied into the items built by
     * openCreateTest and openPreviousTests, so it must be set before those run.
     */
    private QbankItem selectedItem;
    /**
     * Raw list of RankedItem rows, one per view type, re-sorted by RankedItem's natural ordering
     * after each insertion; getItemCount and getItemViewType read it.
     */
    private final ArrayList rows = new ArrayList();
    /**
     * Last QbankEvent passed to setState; the type 5 row reads its results when bound.
     */
    private QbankEvent state;

    public QbankAdapter(Context context) {
        this.context = context;
    }

    /**
     * Launches QOTDWebviewActivity in CREATE_TEST mode with a fresh QbankItem that carries only
     * the selected bank's id, started from the adapter's context.
     */
    public static void openCreateTest(QbankAdapter adapter) {
        QbankItem item = new QbankItem();
        item.setId(adapter.selectedItem.getId());
        QbankUrlType type = QbankUrlType.CREATE_TEST;
        Context context = adapter.context;
        context.startActivity(QOTDWebviewActivity.createIntent(context, item, type));
    }

    /**
     * Same as openCreateTest but with SHOW_PREVIOUS_TESTS, so the web view is asked for the
     * selected bank's earlier tests.
     */
    public static void openPreviousTests(QbankAdapter adapter) {
        QbankItem item = new QbankItem();
        item.setId(adapter.selectedItem.getId());
        QbankUrlType type = QbankUrlType.SHOW_PREVIOUS_TESTS;
        Context context = adapter.context;
        context.startActivity(QOTDWebviewActivity.createIntent(context, item, type));
    }

    /**
     * position indexes items, not rows, so it must come from the dropdown's list; the posted event
     * reaches any EventBus subscriber, such as SelectedQbankFragment.onSelectQbankEvent.
     */
    public static void selectItem(QbankAdapter adapter, int position) {
        EventBus.getDefault().post(new SelectQbankEvent(adapter.items.get(position)));
    }

    /**
     * Opens LPCatalogActivity with a plain explicit intent from the adapter's context.
     */
    public static void openCatalog(QbankAdapter adapter) {
        Context context = adapter.context;
        context.startActivity(new Intent(context, LPCatalogActivity.class));
    }

    /**
     * Adds the row of type nItem if it is missing, else just rebinds it, so calling a setter twice
     * never duplicates a row.
     */
    private void updateRow(int nItem) {
        final int index = this.findRowIndex(nItem);
        if (index != -1) {
            // Row exists: only its content changed, so a single-item change keeps its position.
            notifyItemChanged(index);
        } else {
            // New row: after sorting its final index is not tracked, so the whole list is
            // invalidated. For example rows [1, 2] plus showFooter adds 4, sorts, and redraws all
            // three rows.
            this.rows.add(new RankedItem(nItem));
            Collections.sort(this.rows);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList rows = this.rows;
        return rows == null ? 0 : rows.size();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final int getItemViewType(int position) {
        // The rank stored in each RankedItem is the view type, so onCreateViewHolder and
        // onBindViewHolder switch on the same 1, 2, 4 and 5 values.
        return ((RankedItem)this.rows.get(position)).rank;
    }

    /**
     * Linear scan that keeps overwriting rowIndex, so with several rows of one type it returns the
     * last match; -1 means no row of that type.
     */
    public final int findRowIndex(int type) {
        int rowIndex = -1;
        for(int i = 0; i < this.rows.size(); ++i) {
            if(((RankedItem)this.rows.get(i)).rank == type) {
                rowIndex = i;
            }
        }

        return rowIndex;
    }

    public final void setSelectedItem(QbankItem qbankItem) {
        this.selectedItem = qbankItem;
        // Adds or rebinds the type 2 bank card; that card shows fixed resource strings, so the new
        // selection matters to later binds of row 1 and to the open helpers.
        this.updateRow(2);
    }

    public final void showFooter() {
        // Adds the type 4 exam-preparation card once; later calls only rebind it.
        this.updateRow(4);
    }

    public final void setItems(List<QbankItem> items, QbankItem qbankItem) {
        // Both the list and the selection must be non-null before row 1 binds, since
        // onBindViewHolder reads items.size() and selectedItem.getId().
        this.items = items;
        this.selectedItem = qbankItem;
        this.updateRow(1);
    }

    public final void setState(QbankEvent qbankEvent) {
        // state is stored in both branches; a null or empty result list removes row 5, with
        // notifyItemRemoved at the index it had, while any results add or rebind it.
        this.state = qbankEvent;
        if(qbankEvent.getResults() != null && !qbankEvent.getResults().isEmpty()) {
            this.updateRow(5);
        } else {
            int rowIndex = this.findRowIndex(5);
            if(rowIndex != -1) {
                this.rows.remove(rowIndex);
                this.notifyItemRemoved(rowIndex);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder qbankViewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns QbankViewHolder.
        final QbankViewHolder holder = (QbankViewHolder)qbankViewHolder;
        final Object context = this.context;
        switch (holder.getItemViewType()) {
            // Builds the dropdown entries from every item title and picks the one whose id equals
            // the selected id; with no match the field shows an empty title. Example: ids [3, 7]
            // with selected id 7 gives the second title.
            case 1: {
                String[] items2 = new String[this.items.size()];
                String selectedItemTitle = "";
                for (int i = 0; i < this.items.size(); ++i) {
                    items2[i] = this.items.get(i).getTitle();
                    if (this.items.get(i).getId() == selectedItem.getId()) {
                        selectedItemTitle = this.items.get(i).getTitle();
                    }
                }
                // The title is then set with filtering off, so showing the chosen bank does not
                // narrow the entries of this adapter.
                final ArrayAdapter qbankDropdownAdapter = new ArrayAdapter(((Context) context), R.layout.fragment_due_date_2, items2);
                ((DropdownFieldBinding) holder.binding).dropdown.setText(selectedItemTitle, false);
                ((DropdownFieldBinding) holder.binding).dropdown.setAdapter(qbankDropdownAdapter);
                ((DropdownFieldBinding) holder.binding).dropdown.setOnItemClickListener(new ItemClickListener(this));
                break;
            }
            // Bank card: texts and icon come from resources; only the button listener takes the
            // adapter.
            case 2: {
                ((CardDetailBinding) holder.binding).valueText.setText(((Context) context).getString(R.string.qbank_card_subtitle));
                ((CardDetailBinding) holder.binding).titleText.setText(((Context) context).getString(R.string.qbank_card_title));
                ((CardDetailBinding) holder.binding).button.setText(((Context) context).getString(R.string.action_open_qbank));
                ((CardDetailBinding) holder.binding).iconImage.setImageDrawable(((Context) context).getDrawable(R.drawable.ic_qbank_card));
                ((CardDetailBinding) holder.binding).button.setOnClickListener(new BillingViewClickListener(this, 4));
                break;
            }
            // Same CardDetailBinding layout as type 2, filled with exam-preparation texts.
            case 4: {
                ((CardDetailBinding) holder.binding).valueText.setText(((Context) context).getString(R.string.exam_preparation_title));
                ((CardDetailBinding) holder.binding).titleText.setText(((Context) context).getString(R.string.exam_preparation_card_title));
                ((CardDetailBinding) holder.binding).button.setText(((Context) context).getString(R.string.action_open_exam_preparation));
                ((CardDetailBinding) holder.binding).iconImage.setImageDrawable(((Context) context).getDrawable(R.drawable.ic_cover_category));
                ((CardDetailBinding) holder.binding).button.setOnClickListener(new ActionClickListener(this, 2));
                break;
            }
            // A type 5 row exists only after setState saw results, so state is set here; a new
            // QotdResultsAdapter and LinearLayoutManager are made on every bind.
            case 5: {
                ((RecyclerCardBinding) holder.binding).titleText.setText(((Context) context).getString(R.string.previous_tests_title));
                QotdResultsAdapter resultsAdapter = new QotdResultsAdapter(((Context) context), this.state.getResults());
                ((RecyclerCardBinding) holder.binding).itemList.setAdapter(resultsAdapter);
                ((RecyclerCardBinding) holder.binding).itemList.setLayoutManager(new LinearLayoutManager(((Context) context)));
                ((RecyclerCardBinding) holder.binding).itemList.setVisibility(View.VISIBLE);
                ((RecyclerCardBinding) holder.binding).button.setText(((Context) context).getString(R.string.action_show_all_tests));
                ((RecyclerCardBinding) holder.binding).button.setOnClickListener(new CaseClickListener(this, 1));
                break;
            }
            // Other types bind nothing.
            default: {
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewBinding viewBinding;
        // Types 2 and 4 share CardDetailBinding, so onBindViewHolder may cast either to it; these
        // cases must stay in step with the switch there.
        switch (viewType) {
            case 1: {
                viewBinding = DropdownFieldBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;
            }
            case 2:
            case 4: {
                viewBinding = CardDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;
            }
            case 5: {
                viewBinding = RecyclerCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;
            }
            default: {
                viewBinding = null;
            }
        }

        return new QbankViewHolder(viewBinding);
    }
}
