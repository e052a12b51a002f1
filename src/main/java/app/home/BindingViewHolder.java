/*
 * RecyclerView holder that keeps the inflated ProgressItemBinding and uses the binding's root
 * layout as the item view.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgressItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder
{
	ProgressItemBinding binding;

	public BindingViewHolder(ProgressItemBinding binding) {
		super(binding.getRootLayout());
		this.binding = binding;
	}
}
