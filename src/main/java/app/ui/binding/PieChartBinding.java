/*
 * Inflates the pie_chart layout and finds a title TextView, a value TextView and a PieChart below
 * its LinearLayout root. If one is missing, it throws NullPointerException with the name of the
 * first missing id. The lookups use the same title_text, header and chart ids as
 * MainScreenBinding, but each binding searches only the tree it inflated, so the shared ids
 * resolve to different views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;

public final class PieChartBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final PieChart chart;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView valueText;

	/**
	 * The constructor takes the chart last, unlike the field order; inflate passes arguments in
	 * this parameter order.
	 */
	private PieChartBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
			@NonNull TextView valueText, @NonNull PieChart chart) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.valueText = valueText;
		this.chart = chart;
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
	public static PieChartBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.pie_chart, parent, false);
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			id = R.id.title_text;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
			if (titleText == null) {
				break missingId;
			}

			id = R.id.header;
			// valueText is read from the header id.
			TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.header);
			if (valueText == null) {
				break missingId;
			}

			id = R.id.chart;
			PieChart chart = (PieChart) ViewBindings.findChildViewById(rootView, R.id.chart);
			if (chart == null) {
				break missingId;
			}

			// The LinearLayout cast is made only after all three lookups pass.
			return new PieChartBinding((LinearLayout) rootView, titleText, valueText, chart);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
