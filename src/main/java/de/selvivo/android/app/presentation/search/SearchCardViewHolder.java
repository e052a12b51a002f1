package de.selvivo.android.app.presentation.search;

import app.ui.binding.ImageTextBinding2;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchCardViewHolder extends RecyclerView.ViewHolder {
    private final ImageTextBinding2 binding;

    /**
     * itemView is the binding's root view. The binding is kept for later access.
     */
    public SearchCardViewHolder(ImageTextBinding2 imageTextBinding2) {
        super(imageTextBinding2.getRoot());
        this.binding = imageTextBinding2;
    }

    public final ImageTextBinding2 getBinding() {
        return this.binding;
    }
}
