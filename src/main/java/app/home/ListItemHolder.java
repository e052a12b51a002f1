package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ArticleDetailBinding;
import app.ui.binding.IconRowBinding;

/**
 * A row of the assignments list: the binding's root is the item view, and the binding is kept for
 * its views. A row of a course's or lecture's own assignment list (AssignmentListAdapter) keeps an
 * icon row instead.
 */
public final class ListItemHolder extends RecyclerView.ViewHolder {
    final ArticleDetailBinding itemBinding;
    private final IconRowBinding binding;

    public ListItemHolder(ArticleDetailBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
        this.binding = null;
    }

    public ListItemHolder(IconRowBinding binding) {
        super(binding.getRoot());
        this.itemBinding = null;
        this.binding = binding;
    }

    public IconRowBinding getBinding() {
        return binding;
    }
}
