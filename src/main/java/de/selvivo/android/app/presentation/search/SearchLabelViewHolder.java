/*
 * RecyclerView view holder wrapping a shimmer card list binding. The binding's root is the item
 * view, and getBinding returns the binding.
 */
package de.selvivo.android.app.presentation.search;

import app.ui.binding.ShimmerCardListBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchLabelViewHolder extends RecyclerView.ViewHolder {
    private final ShimmerCardListBinding binding;

    public SearchLabelViewHolder(ShimmerCardListBinding cardListBinding3) {
        super(cardListBinding3.getRoot());
        this.binding = cardListBinding3;
    }

    public final ShimmerCardListBinding getBinding() {
        return this.binding;
    }
}
