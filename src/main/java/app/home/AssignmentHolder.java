package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageTextRowBinding;

/**
 * A row of a course summary list: the binding's root is the item view, and the binding is kept for
 * its icon and text.
 */
public final class AssignmentHolder extends RecyclerView.ViewHolder {
    final ImageTextRowBinding binding;

    public AssignmentHolder(ImageTextRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
