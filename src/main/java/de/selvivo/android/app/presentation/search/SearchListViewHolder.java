/*
 * RecyclerView view holder for a card with a resizable image. The binding's root becomes the item
 * view, and getBinding returns the binding so data can be filled in.
 */
package de.selvivo.android.app.presentation.search;

import app.ui.binding.CardResizableImageBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchListViewHolder extends RecyclerView.ViewHolder {
    private final CardResizableImageBinding binding;

    public SearchListViewHolder(CardResizableImageBinding cardResizableImageBinding) {
        super(cardResizableImageBinding.getRoot());
        this.binding = cardResizableImageBinding;
    }

    public final CardResizableImageBinding getBinding() {
        return this.binding;
    }
}
