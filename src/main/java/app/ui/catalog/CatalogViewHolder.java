/*
 * Wraps one inflated ListItemBinding row for both catalog adapters; CourseNavigationAdapter sets
 * animated after the first slide-in so a recycled holder skips it.
 */
package app.ui.catalog;

import app.ui.binding.ListItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CatalogViewHolder extends RecyclerView.ViewHolder {

    boolean animated;
    ListItemBinding binding;


    public CatalogViewHolder(ListItemBinding listItemBinding) {
        super(listItemBinding.getRootLayout());
        binding = listItemBinding;
    }
}
