/*
 * RecyclerView view holder built on an image-with-caption binding. The binding's root layout
 * becomes the item view, and the binding stays available through getBinding.
 */
package de.selvivo.android.app.presentation.search;

import app.ui.binding.ImageCaptionBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchBindingViewHolder extends RecyclerView.ViewHolder {
    private final ImageCaptionBinding binding;

    public SearchBindingViewHolder(ImageCaptionBinding imageCaptionBinding) {
        super(imageCaptionBinding.getRootLayout());
        this.binding = imageCaptionBinding;
    }

    public final ImageCaptionBinding getBinding() {
        return this.binding;
    }
}
