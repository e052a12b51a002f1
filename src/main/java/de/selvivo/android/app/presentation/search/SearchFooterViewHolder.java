/*
 * RecyclerView view holder built on an image-and-text binding. It uses the binding's root as the
 * item view and keeps the binding for getBinding.
 */
package de.selvivo.android.app.presentation.search;

import app.ui.binding.ImageTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchFooterViewHolder extends RecyclerView.ViewHolder {
    private final ImageTextBinding binding;

    public SearchFooterViewHolder(ImageTextBinding imageTextBinding) {
        super(imageTextBinding.getRoot());
        this.binding = imageTextBinding;
    }

    public final ImageTextBinding getBinding() {
        return this.binding;
    }
}
