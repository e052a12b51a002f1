package de.selvivo.android.app.presentation.search;

import app.ui.binding.CardListBinding3;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchLabelViewHolder extends RecyclerView.ViewHolder {
    private final CardListBinding3 binding;

    /**
     * The binding's root view becomes itemView. getBinding exposes the binding for later updates.
     */
    public SearchLabelViewHolder(CardListBinding3 cardListBinding3) {
        super(cardListBinding3.getRoot());
        this.binding = cardListBinding3;
    }

    public final CardListBinding3 getBinding() {
        return this.binding;
    }
}
