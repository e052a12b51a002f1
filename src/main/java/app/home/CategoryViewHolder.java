/*
 * ViewHolder that keeps any ViewBinding, with its root as the item view, for later casts by
 * listeners.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    ViewBinding binding;

    public CategoryViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
