/*
 * RecyclerView holder that keeps its TextRowBinding, using the binding's root layout as the item
 * view.
 */
package app.privovan;

import app.ui.binding.TextRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CurriculumViewHolder extends RecyclerView.ViewHolder {
    TextRowBinding binding;

    public CurriculumViewHolder(TextRowBinding textRowBinding) {
        super(textRowBinding.getRootLayout());
        binding = textRowBinding;
    }
}
