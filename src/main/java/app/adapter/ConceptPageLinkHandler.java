/*
 * Shows exam preparation categories, but keeps the list given at construction apart from the rows
 * it shows. Nothing appears until initialize copies that list into rows. setSelfAssignmentMode
 * re-binds every row to show or hide the catalog subtitle and the remove icon. The row and its
 * icon each get a ConceptPageActionListener with code 1. handleClick, a static method that takes
 * the adapter, uses the clicked view's id and the current mode to decide between a removal and a
 * selection event.
 */
package app.adapter;

import de.selvivo.android.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.qbankevents.DeactivateCategoryEvent;
import app.qbankevents.SelectedQbankExamCategoryEvent;
import app.ui.binding.ListItemBinding;

import de.selvivo.android.app.presentation.conceptpages.ConceptPageActionListener;
import de.selvivo.android.model.Category;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Grid of exam preparation categories. A tap on a row posts SelectedQbankExamCategoryEvent with
 * the category's catalog and uid. In self-assignment mode each row also shows its catalog's title
 * and a remove icon, whose tap posts DeactivateCategoryEvent for that category.
 */
public final class ConceptPageLinkHandler extends RecyclerView.Adapter<ConceptPageLinkHandler.RowHolder> {
    /** Id of the remove icon in the row layout (ListItemBinding.iconTwo). */
    private static final int REMOVE_ICON_ID = R.id.icon_two;

    private final Context context;
    private final List<Category> categories;
    /**
     * Starts empty, so getItemCount is 0 until initialize runs. Because initialize takes a copy,
     * later changes to the categories list show only after initialize is called again.
     */
    private List<Category> rows = new ArrayList<>();
    private boolean selfAssignmentMode;

    public ConceptPageLinkHandler(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    /** Takes the given categories as the rows to show. */
    public final void initialize() {
        rows = new ArrayList<>(categories);
        notifyDataSetChanged();
    }

    public final void setSelfAssignmentMode(boolean selfAssignmentMode) {
        this.selfAssignmentMode = selfAssignmentMode;
        notifyDataSetChanged();
    }

    public static void handleClick(ConceptPageLinkHandler handler, Category category, View view) {
        // A removal needs both self-assignment mode and a click on the remove icon. Outside that
        // mode, every click selects the category, whatever view was clicked.
        if (handler.selfAssignmentMode && view.getId() == REMOVE_ICON_ID) {
            EventBus.getDefault().post(new DeactivateCategoryEvent(category.getUid()));
            return;
        }
        // Precondition: the category has a catalog. onBindViewHolder checks for a missing one, but
        // this line calls getCatalog().getUid() without a check.
        EventBus.getDefault().post(new SelectedQbankExamCategoryEvent(category.getCatalog().getUid(), category.getUid()));
    }

    @Override
    public final int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public final RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(ListItemBinding.inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public final void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Category category = rows.get(position);
        holder.binding.titleText.setText(category.getTitle());
        // The subtitle shows only in self-assignment mode and only when the category has a
        // catalog.
        if (selfAssignmentMode && category.getCatalog() != null) {
            holder.binding.subtitleText.setText(category.getCatalog().getTitle());
            holder.binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            // Setting GONE explicitly matters because a recycled holder may still be VISIBLE from
            // an earlier bind in self-assignment mode.
            holder.binding.subtitleText.setVisibility(View.GONE);
        }
        holder.binding.iconTwo.setVisibility(selfAssignmentMode ? View.VISIBLE : View.GONE);
        // Both listeners are built with the same arguments. The view each one receives on a click
        // is what tells a removal from a selection.
        holder.binding.iconTwo.setOnClickListener(new ConceptPageActionListener(1, this, category));
        holder.itemView.setOnClickListener(new ConceptPageActionListener(1, this, category));
    }

    /**
     * Keeps the inflated binding, so each bind reaches the title, subtitle and icon without
     * looking them up again.
     */
    static final class RowHolder extends RecyclerView.ViewHolder {
        final ListItemBinding binding;

        RowHolder(ListItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
