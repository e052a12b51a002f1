/*
 * Binds to a row view that already exists instead of inflating one, and finds its label and
 * thumbnail beneath it. The root must be a RelativeLayout. It is stored twice, as rootView and as
 * content, so both fields refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RelativeLayout content;

	@NonNull
	public final TextView label;

	@NonNull
	public final ImageView thumbnail;

	private ItemRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
			@NonNull TextView label, @NonNull ImageView thumbnail) {
		this.rootView = rootView;
		this.content = content;
		this.label = label;
		this.thumbnail = thumbnail;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemRowBinding bind(@NonNull View rootView) {
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			// This cast comes before any id is assigned, so a root of the wrong type throws
			// ClassCastException and never reaches the resource-name lookup below.
			RelativeLayout content = (RelativeLayout) rootView;

			id = R.id.item_row_label;
			TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_row_label);
			if (label == null) {
				break missingId;
			}

			id = R.id.card_list2_thumbnail;
			ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.card_list2_thumbnail);
			if (thumbnail == null) {
				break missingId;
			}

			return new ItemRowBinding(content, content, label, thumbnail);
		}
		// Reached only through a break, when label or thumbnail is null. At that point id holds
		// the id of whichever of the two lookups failed first.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
