package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgressCardBinding;

/**
 * Row holder of ProgressAdapter. The item view is the card's root.
 */
final class ProgressViewHolder extends RecyclerView.ViewHolder {
    final ProgressCardBinding binding;

    ProgressViewHolder(ProgressCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
