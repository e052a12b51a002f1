/*
 * Holds the inflated row binding so the adapter can reach each view of the row directly, without
 * repeated lookups.
 */
package app.presentation.comments;

import app.ui.binding.DetailRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {
    DetailRowBinding binding;

    public QuestionViewHolder(DetailRowBinding detailRowBinding) {
        super(detailRowBinding.getRootLayout());
        this.binding = detailRowBinding;
    }
}
