/*
 * ViewHolder built from either of two bindings. Only the matching field is set, so the other stays
 * null, and callers must read the field for the layout they used.
 */
package app.home;

import app.ui.binding.ImageProgressRowBinding;
import app.ui.binding.CourseItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageProgressRowBinding cardModel;
        CourseItemBinding summaryModel;

        public ItemViewHolder(ImageProgressRowBinding binding) {
            super(binding.getRootLayout());
            cardModel = binding;
        }

        public ItemViewHolder(CourseItemBinding binding) {
            super(binding.getRootLayout());
            summaryModel = binding;
        }
    }
