/*
 * Holds the binding of the add card that closes BookAdapter's list; the adapter attaches the scan
 * click to its card.
 */
package de.selvivo.android.module.bookmatcher;

import app.ui.binding.CardContainerBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AddItemViewHolder extends RecyclerView.ViewHolder {
    CardContainerBinding binding;

    public AddItemViewHolder(CardContainerBinding binding) {
        super(binding.getRootLayout());
        this.binding = binding;
    }
}
