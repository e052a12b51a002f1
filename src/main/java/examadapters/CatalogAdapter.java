/*
 * Shows one category's subcategories as rows: setCategory swaps in the list and redraws, each
 * bound row shows only the title with its icon hidden, and a tap posts an event.
 */
package examadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemBinding;

import de.selvivo.android.model.Category;

import examevents.ShowItemsOfCategoryEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the subcategories of one exam preparation category. A tap posts ShowItemsOfCategoryEvent
 * with the tapped subcategory, and its uid to assign when it has no assignments yet (else 0).
 */
public final class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.RowHolder> {
    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setCategory is called.
     */
    private List<Category> categories = new ArrayList<>();

    public CatalogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list the category returns rather than a copy, then redraws all rows.
     */
    public final void setCategory(Category category) {
        this.categories = category.getCategories();
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public final RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(ListItemBinding.inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public final void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Category category = categories.get(position);
        holder.binding.subtitleText.setText(category.getTitle());
        holder.binding.iconBinding.getRoot().setVisibility(View.GONE);
        // The listener captures this row's category and is replaced on each bind of a recycled
        // holder; a subcategory with uid 42 and no assignments posts 42, one with assignments
        // posts 0.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(
                new ShowItemsOfCategoryEvent(category, !category.hasAssignments() ? category.getUid() : 0)));
    }

    /**
     * Holds the binding so that bind can reach the title and icon views.
     */
    static final class RowHolder extends RecyclerView.ViewHolder {
        final ListItemBinding binding;

        RowHolder(ListItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
