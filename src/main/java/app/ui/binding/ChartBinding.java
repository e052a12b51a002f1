/*
 * Inflates the chart layout unattached and binds it by looking up sixteen child IDs in a fixed
 * order inside one nested chain. The first absent ID ends in a NullPointerException that names it.
 * Eight of the found views are stored: the input layout, line chart, summary row, value and unit
 * texts, two icons and the progress bar. The other eight only have to be present. The root
 * RelativeLayout is private and is returned by getRoot with its concrete type, so callers need no
 * cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.textfield.TextInputLayout;

public final class ChartBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootLayout;

	@NonNull
	public final LineChart chart;

	@NonNull
	public final LinearLayout summaryLayout;

	@NonNull
	public final ImageView arrowIcon;

	@NonNull
	public final TextInputLayout inputLayout;

	@NonNull
	public final ImageView infoIcon;

	@NonNull
	public final ProgressBar loadingBar;

	@NonNull
	public final TextView unitText;

	@NonNull
	public final TextView valueText;

	/**
	 * Parameter order differs from field order. The two TextView parameters and the two ImageView
	 * parameters can each be swapped without a compile error, so keep the call in inflate in step
	 * with this list.
	 */
	private ChartBinding(@NonNull final RelativeLayout rootView, @NonNull final TextInputLayout textInputLayout,
			@NonNull final LineChart lineChart, @NonNull final LinearLayout linearLayout,
			@NonNull final TextView textView, @NonNull final TextView textView2,
			@NonNull final ImageView imageView, @NonNull final ImageView imageView2,
			@NonNull final ProgressBar progressBar) {
		this.rootLayout = rootView;
		this.inputLayout = textInputLayout;
		this.chart = lineChart;
		this.summaryLayout = linearLayout;
		this.valueText = textView;
		this.unitText = textView2;
		this.arrowIcon = imageView;
		this.infoIcon = imageView2;
		this.loadingBar = progressBar;
	}

	@NonNull
	public static ChartBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
		// The inflated view is not attached to parent; parent only provides layout parameters.
		final var attachToParent = inflater.inflate(R.layout.chart, parent, false);

		// n is reassigned just before each lookup, so on the fall-through it holds the ID that
		// failed. For example, with chart_chart found but summary_layout missing, the error names
		// summary_layout.
		int n = R.id.chart_text_view;
		// Views like this one are looked up only to require their presence: the result is cast,
		// compared with null and then dropped.
		if ((TextView) ViewBindings.findChildViewById(attachToParent, R.id.chart_text_view) != null) {
			n = R.id.input_layout;
			final var inputLayout = (TextInputLayout) ViewBindings.findChildViewById(attachToParent, R.id.input_layout);
			if (inputLayout != null) {
				n = R.id.action_image_view;
				if ((ImageView) ViewBindings.findChildViewById(attachToParent, R.id.action_image_view) != null) {
					n = R.id.chart_relative_layout;
					if ((RelativeLayout) ViewBindings.findChildViewById(attachToParent, R.id.chart_relative_layout) != null) {
						n = R.id.chart_chart;
						final var chart = (LineChart) ViewBindings.findChildViewById(attachToParent, R.id.chart_chart);
						if (chart != null) {
							n = R.id.summary_layout;
							final var summaryLayout = (LinearLayout) ViewBindings.findChildViewById(attachToParent, R.id.summary_layout);
							if (summaryLayout != null) {
								n = R.id.value_text;
								final var valueText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.value_text);
								if (valueText != null) {
									n = R.id.unit_text;
									final var unitText = (TextView) ViewBindings.findChildViewById(attachToParent, R.id.unit_text);
									if (unitText != null) {
										n = R.id.chart_image_view;
										if ((ImageView) ViewBindings.findChildViewById(attachToParent, R.id.chart_image_view) != null) {
											n = R.id.chart_image_view_2;
											if ((ImageView) ViewBindings.findChildViewById(attachToParent, R.id.chart_image_view_2) != null) {
												n = R.id.query_text;
												if ((TextView) ViewBindings.findChildViewById(attachToParent, R.id.query_text) != null) {
													n = R.id.arrow_icon;
													final var arrowIcon = (ImageView) ViewBindings.findChildViewById(attachToParent, R.id.arrow_icon);
													if (arrowIcon != null) {
														n = R.id.info_icon;
														final var infoIcon = (ImageView) ViewBindings.findChildViewById(attachToParent, R.id.info_icon);
														if (infoIcon != null) {
															n = R.id.progress_bar;
															final var loadingBar = (ProgressBar) ViewBindings.findChildViewById(attachToParent, R.id.progress_bar);
															if (loadingBar != null) {
																n = R.id.chart_relative_layout_2;
																if ((RelativeLayout) ViewBindings.findChildViewById(attachToParent, R.id.chart_relative_layout_2) != null) {
																	n = R.id.tab_title;
																	if ((LinearLayout) ViewBindings.findChildViewById(attachToParent, R.id.tab_title) != null) {
																		// Reached only when all sixteen lookups succeed. The
																		// cast requires the layout root to be a
																		// RelativeLayout.
																		return new ChartBinding((RelativeLayout)attachToParent, inputLayout, chart, summaryLayout, valueText, unitText, arrowIcon, infoIcon, loadingBar);
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Every path that skips the return ends here, with n naming the lookup that failed.
		throw new NullPointerException(
				"Missing required view with ID: ".concat(
						attachToParent.getResources().getResourceName(n)));
	}

	/**
	 * The return type is narrower than View, so callers can use RelativeLayout methods directly.
	 */
	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return rootLayout;
	}
}
