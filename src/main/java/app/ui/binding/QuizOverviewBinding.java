/*
 * Inflates the quiz_overview layout, checks ten ids below its LinearLayout root and keeps seven of
 * the views plus a nested binding. The list_item4_header child is passed to ButtonBinding.bind,
 * and only that binding is stored. detail_panel2_text_view and main_screen_linear_layout are only
 * tested for presence. The first lookup that returns null stops the search and names its id in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;

public final class QuizOverviewBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final CardView card;

	@NonNull
	public final PieChart chart;

	@NonNull
	public final TextView header;

	@NonNull
	public final ButtonBinding headerBinding;

	@NonNull
	public final TextView summary;

	@NonNull
	public final TextView valueOne;

	@NonNull
	public final TextView valueThree;

	@NonNull
	public final TextView valueTwo;

	/**
	 * Parameters run valueOne, valueThree, valueTwo, so the third value is passed before the
	 * second; inflate follows this order.
	 */
	private QuizOverviewBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
			@NonNull ButtonBinding headerBinding, @NonNull CardView card,
			@NonNull TextView summary, @NonNull PieChart chart, @NonNull TextView valueOne,
			@NonNull TextView valueThree, @NonNull TextView valueTwo) {
		this.rootView = rootView;
		this.header = header;
		this.headerBinding = headerBinding;
		this.card = card;
		this.summary = summary;
		this.chart = chart;
		this.valueOne = valueOne;
		this.valueThree = valueThree;
		this.valueTwo = valueTwo;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public LinearLayout getRootLayout() {
		return rootView;
	}

	@NonNull
	public static QuizOverviewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.quiz_overview, parent, false);
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			id = R.id.header;
			TextView header = (TextView) ViewBindings.findChildViewById(rootView, R.id.header);
			if (header == null) {
				break missingId;
			}

			View headerView;
			id = R.id.list_item4_header;
			// headerView is looked up as a plain View because bind receives it uncast.
			headerView = ViewBindings.findChildViewById(rootView, R.id.list_item4_header);
			if (headerView == null) {
				break missingId;
			}
			// ButtonBinding.bind runs before the later lookups, so it executes even when a view
			// further down is missing.
			ButtonBinding headerBinding = ButtonBinding.bind(headerView);

			id = R.id.detail_panel2_card;
			CardView card = (CardView) ViewBindings.findChildViewById(rootView, R.id.detail_panel2_card);
			if (card == null) {
				break missingId;
			}

			id = R.id.summary;
			TextView summary = (TextView) ViewBindings.findChildViewById(rootView, R.id.summary);
			if (summary == null) {
				break missingId;
			}

			// The root is cast partway through. A non-LinearLayout root fails here with
			// ClassCastException only if every earlier lookup succeeded; if an earlier view is
			// missing, the NullPointerException is thrown instead.
			LinearLayout rootLayout = (LinearLayout) rootView;

			id = R.id.detail_panel2_text_view;
			// The cast still runs, so a view with this id that is not a TextView throws
			// ClassCastException even though it is discarded.
			if ((TextView) ViewBindings.findChildViewById(rootView, R.id.detail_panel2_text_view) == null) {
				break missingId;
			}

			id = R.id.chart;
			PieChart chart = (PieChart) ViewBindings.findChildViewById(rootView, R.id.chart);
			if (chart == null) {
				break missingId;
			}

			id = R.id.main_screen_linear_layout;
			// MainScreenBinding checks the same id; here too the found LinearLayout is discarded.
			if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main_screen_linear_layout) == null) {
				break missingId;
			}

			id = R.id.value_one;
			TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_one);
			if (valueOne == null) {
				break missingId;
			}

			id = R.id.value_three;
			TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_three);
			if (valueThree == null) {
				break missingId;
			}

			id = R.id.value_two;
			TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_two);
			if (valueTwo == null) {
				break missingId;
			}

			return new QuizOverviewBinding(rootLayout, header, headerBinding, card, summary, chart, valueOne, valueThree, valueTwo);
		}
		// Every break follows an assignment to id, so id always holds the id that was being looked
		// up when the search stopped.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
