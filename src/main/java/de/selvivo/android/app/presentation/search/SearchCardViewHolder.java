/*
 * RecyclerView view holder for a search question item. Its binding's root becomes the item view,
 * and the binding is kept for getBinding so callers can fill it.
 */
package de.selvivo.android.app.presentation.search;

import app.ui.binding.SearchQuestionItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchCardViewHolder extends RecyclerView.ViewHolder {
    private final SearchQuestionItemBinding binding;

    public SearchCardViewHolder(SearchQuestionItemBinding searchQuestionItemBinding) {
        super(searchQuestionItemBinding.getRoot());
        this.binding = searchQuestionItemBinding;
    }

    public final SearchQuestionItemBinding getBinding() {
        return this.binding;
    }
}
