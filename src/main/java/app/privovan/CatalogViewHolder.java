/*
 * RecyclerView holder that keeps its PanelListBinding so an adapter can reach the row's views
 * directly.
 */
package app.privovan;

import app.ui.binding.PanelListBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CatalogViewHolder extends RecyclerView.ViewHolder {
    PanelListBinding binding;

    public CatalogViewHolder(PanelListBinding panelListBinding) {
        super(panelListBinding.getRoot());
        binding = panelListBinding;
    }
}
