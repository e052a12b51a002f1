/*
 * Inflates the search_panel layout with no parent and collects ten views below its RelativeLayout
 * root, in a fixed order, into public fields. Unlike the other inflate methods here it takes no
 * parent, so the root gets no layout params from one and the caller must attach it. Each lookup
 * sets id before searching, and the first null result ends the block and produces a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SearchPanelBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView clearButton;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final ImageView icon;

	/**
	 * Filled from the infoText constructor parameter, which inflate takes from the
	 * search_panel_info_text id.
	 */
	@NonNull
	public final TextView footer;

	@NonNull
	public final EditText queryText;

	@NonNull
	public final LinearLayout panel;

	@NonNull
	public final AutoCompleteTextView searchInput;

	@NonNull
	public final ProgressBar loading;

	@NonNull
	public final TextView subtitle;

	@NonNull
	public final TextView title;

	/**
	 * Parameter order differs from the field declarations: panel and searchInput come before
	 * queryText and icon, and infoText precedes loading. inflate passes arguments in this order.
	 */
	private SearchPanelBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView clearButton, @NonNull LinearLayout container, @NonNull LinearLayout panel,
			@NonNull AutoCompleteTextView searchInput, @NonNull EditText queryText, @NonNull ImageView icon,
			@NonNull TextView infoText, @NonNull ProgressBar loading, @NonNull TextView subtitle,
			@NonNull TextView title) {
		this.rootView = rootView;
		this.clearButton = clearButton;
		this.container = container;
		this.panel = panel;
		this.searchInput = searchInput;
		this.queryText = queryText;
		this.icon = icon;
		this.footer = infoText;
		this.loading = loading;
		this.subtitle = subtitle;
		this.title = title;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public RelativeLayout getRootLayout() {
		return rootView;
	}

	@NonNull
	public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent and attachToRoot false, the inflater returns the root unattached and
		// without parent-derived layout params. The root's layout_width and layout_height
		// therefore do not apply until the caller adds it with its own params.
		View rootView = inflater.inflate(R.layout.search_panel, null, false);
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			id = R.id.clear_button;
			ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clear_button);
			if (clearButton == null) {
				break missingId;
			}

			id = R.id.search_panel_container;
			LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.search_panel_container);
			if (container == null) {
				break missingId;
			}

			id = R.id.panel;
			LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel);
			if (panel == null) {
				break missingId;
			}

			id = R.id.search_panel_search_input;
			AutoCompleteTextView searchInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.search_panel_search_input);
			if (searchInput == null) {
				break missingId;
			}

			id = R.id.query_text;
			EditText queryText = (EditText) ViewBindings.findChildViewById(rootView, R.id.query_text);
			if (queryText == null) {
				break missingId;
			}

			id = R.id.search_panel_icon;
			ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_panel_icon);
			if (icon == null) {
				break missingId;
			}

			id = R.id.search_panel_info_text;
			TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.search_panel_info_text);
			if (infoText == null) {
				break missingId;
			}

			id = R.id.footer_view;
			// loading comes from footer_view, the same id MainScreenBinding casts to ProgressBar
			// for its progress field.
			ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.footer_view);
			if (loading == null) {
				break missingId;
			}

			id = R.id.search_panel_subtitle;
			TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.search_panel_subtitle);
			if (subtitle == null) {
				break missingId;
			}

			id = R.id.search_panel_title;
			TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.search_panel_title);
			if (title == null) {
				break missingId;
			}

			// All ten views are non-null here, and the root is cast to RelativeLayout only at this
			// point.
			return new SearchPanelBinding((RelativeLayout) rootView, clearButton, container, panel, searchInput, queryText, icon, infoText, loading, subtitle, title);
		}
		// Reached only by a break, so id holds the first missing view's id; getResourceName
		// resolves it through the root's resources.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
