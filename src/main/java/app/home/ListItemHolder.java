package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ArticleDetailBinding;

/**
 * A row of the assignments list: the binding's root is the item view, and the binding is kept for
 * its views.
 */
public final class ListItemHolder extends RecyclerView.ViewHolder {
    final ArticleDetailBinding itemBinding;

    public ListItemHolder(ArticleDetailBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
    }
}
