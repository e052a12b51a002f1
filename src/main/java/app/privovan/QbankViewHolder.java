/*
 * Holds a row's ViewBinding so onBindViewHolder can cast it to the binding its view type inflated.
 */
package app.privovan;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class QbankViewHolder extends RecyclerView.ViewHolder {

	ViewBinding binding;

	public QbankViewHolder(@NonNull ViewBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}
}
