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

/**
 * Binding for a LinearLayout root with eight kept children and a nested ButtonBinding. Two more
 * children are checked but not stored.
 */
public final class DetailPanelBinding2 implements ViewBinding {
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
	 * valueOne, valueThree and valueTwo are all TextView and passed by position. The argument
	 * order in inflate must match this list exactly.
	 */
	private DetailPanelBinding2(@NonNull LinearLayout rootView, @NonNull TextView header,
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
	public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		View rootView = inflater.inflate(2131558634, parent, false);
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			id = 2131361976;
			TextView header = (TextView) ViewBindings.findChildViewById(rootView, 2131361976);
			if (header == null) {
				break missingId;
			}

			View headerView;
			id = 2131362106;
			// This view is kept only as the source for the nested binding. It gets no field of its
			// own.
			headerView = ViewBindings.findChildViewById(rootView, 2131362106);
			if (headerView == null) {
				break missingId;
			}
			// The nested binding is built only after the null check, so ButtonBinding.bind never
			// receives null. Whatever bind throws propagates out of inflate.
			ButtonBinding headerBinding = ButtonBinding.bind(headerView);

			id = 2131362121;
			CardView card = (CardView) ViewBindings.findChildViewById(rootView, 2131362121);
			if (card == null) {
				break missingId;
			}

			id = 2131362324;
			TextView summary = (TextView) ViewBindings.findChildViewById(rootView, 2131362324);
			if (summary == null) {
				break missingId;
			}

			// The cast sits in the middle of the lookups. A root that is not a LinearLayout fails
			// with ClassCastException only after the first four children have been found.
			LinearLayout rootLayout = (LinearLayout) rootView;

			id = 2131362970;
			// This view and the LinearLayout further down are only checked. A null still aborts
			// inflation.
			if ((TextView) ViewBindings.findChildViewById(rootView, 2131362970) == null) {
				break missingId;
			}

			id = 2131363043;
			PieChart chart = (PieChart) ViewBindings.findChildViewById(rootView, 2131363043);
			if (chart == null) {
				break missingId;
			}

			id = 2131363117;
			if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363117) == null) {
				break missingId;
			}

			id = 2131363124;
			TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, 2131363124);
			if (valueOne == null) {
				break missingId;
			}

			// valueThree is looked up before valueTwo because the lookups follow ascending id
			// order, not the names.
			id = 2131363129;
			TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, 2131363129);
			if (valueThree == null) {
				break missingId;
			}

			id = 2131363130;
			TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, 2131363130);
			if (valueTwo == null) {
				break missingId;
			}

			// rootLayout is the same object as rootView.
			return new DetailPanelBinding2(rootLayout, header, headerBinding, card, summary, chart, valueOne, valueThree, valueTwo);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
