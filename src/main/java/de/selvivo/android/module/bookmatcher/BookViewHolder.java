/*
 * Holds the card binding of one book row; BookAdapter fills its three texts and badge and uses
 * them as transition sources.
 */
package de.selvivo.android.module.bookmatcher;

import app.ui.binding.CardTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BookViewHolder extends RecyclerView.ViewHolder {
    CardTextBinding binding;

    public BookViewHolder(CardTextBinding binding) {
        super(binding.getRootCard());
        this.binding = binding;
    }
}
