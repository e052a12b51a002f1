package app.presentation.comments;

import app.ui.binding.CardBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for a comment card.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Read directly by CommentAdapter, whose static helpers cast holders to this type.
     */
    CardBinding binding;

    /**
     * Constructor for the comment view holder.
     *
     * @param binding The binding.
     */
    public CommentViewHolder(CardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
