/*
 * Flattens the categories of all given catalogs into one row list, once, at construction; no
 * method changes that list later. Each row shows the category title above its catalog's title,
 * with the second icon hidden. A tap posts the selection on the default event bus.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.qbankevents.SelectedQbankExamCategoryEvent;
import app.ui.binding.ListItemBinding;

import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Exam preparation catalogs, one row per category under its catalog's title. A tap posts
 * SelectedQbankExamCategoryEvent with the catalog's and the category's uid.
 */
public final class CatalogsAdapter extends RecyclerView.Adapter<CatalogsAdapter.RowHolder> {
    private final Context context;
    private final List<Category> rows = new ArrayList<>();

    public CatalogsAdapter(Context context, List<Catalog> catalogs) {
        this.context = context;
        // Rows keep the order of the catalogs and then of each catalog's categories; an empty
        // catalog adds no rows, and duplicates are kept.
        for (Catalog catalog : catalogs) {
            rows.addAll(catalog.getCategories());
        }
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
        // The catalog is taken from the category itself, not from the list the rows were built
        // from. Binding relies on every category having a catalog.
        Catalog catalog = category.getCatalog();
        holder.binding.titleText.setText(category.getTitle());
        holder.binding.subtitleText.setText(catalog.getTitle());
        // The row layout is shared with ConceptPageLinkHandler, where iconTwo is the remove icon;
        // here it is always hidden.
        holder.binding.iconTwo.setVisibility(View.GONE);
        // The lambda captures the catalog and category of this position. Each bind replaces the
        // listener, so a recycled holder never posts for its old row.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(
                new SelectedQbankExamCategoryEvent(catalog.getUid(), category.getUid())));
    }

    /**
     * Keeps the inflated binding, so each bind reaches the row's views without looking them up
     * again.
     */
    static final class RowHolder extends RecyclerView.ViewHolder {
        final ListItemBinding binding;

        RowHolder(ListItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
