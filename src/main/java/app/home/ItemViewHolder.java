package app.home;

import app.ui.binding.ImageProgressRowBinding;
import app.ui.binding.ListItemBinding3;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each constructor fills one binding and leaves the other null, so callers must check which one is
 * set.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageProgressRowBinding cardModel;
        ListItemBinding3 summaryModel;

        public ItemViewHolder(ImageProgressRowBinding binding) {
            super(binding.getRootLayout());
            cardModel = binding;
        }

        public ItemViewHolder(ListItemBinding3 binding) {
            super(binding.getRootLayout());
            summaryModel = binding;
        }
    }
