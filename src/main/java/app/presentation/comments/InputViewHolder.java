/*
 * View holder for the first row of a CommentAdapter, holding the label binding; clearFocus removes
 * focus from that label.
 */
package app.presentation.comments;

import app.ui.binding.SingleTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class InputViewHolder extends RecyclerView.ViewHolder {

    SingleTextBinding binding;

    public InputViewHolder(SingleTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void clearFocus() {
        binding.label.clearFocus();
    }
}
