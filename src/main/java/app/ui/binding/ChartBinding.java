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

/**
 * Binding for a chart panel with a RelativeLayout root. Sixteen lookups must all succeed, but only
 * eight views are kept as fields.
 */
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
		final var attachToParent = inflater.inflate(2131558584, parent, false);

		// n is set to each ID just before its lookup, so the exception reports the lookup that
		// failed.
		int n = 2131362031;
		// Several checks in this chain test presence only. Any of them returning null still aborts
		// inflation.
		if ((TextView) ViewBindings.findChildViewById(attachToParent, 2131362031) != null) {
			n = 2131362086;
			final var inputLayout = (TextInputLayout) ViewBindings.findChildViewById(attachToParent, 2131362086);
			if (inputLayout != null) {
				n = 2131362087;
				if ((ImageView) ViewBindings.findChildViewById(attachToParent, 2131362087) != null) {
					n = 2131362163;
					if ((RelativeLayout) ViewBindings.findChildViewById(attachToParent, 2131362163) != null) {
						n = 2131362164;
						final var chart = (LineChart) ViewBindings.findChildViewById(attachToParent, 2131362164);
						if (chart != null) {
							n = 2131362165;
							final var summaryLayout = (LinearLayout) ViewBindings.findChildViewById(attachToParent, 2131362165);
							if (summaryLayout != null) {
								n = 2131362166;
								final var valueText = (TextView) ViewBindings.findChildViewById(attachToParent, 2131362166);
								if (valueText != null) {
									n = 2131362168;
									final var unitText = (TextView) ViewBindings.findChildViewById(attachToParent, 2131362168);
									if (unitText != null) {
										n = 2131362387;
										if ((ImageView) ViewBindings.findChildViewById(attachToParent, 2131362387) != null) {
											n = 2131362388;
											if ((ImageView) ViewBindings.findChildViewById(attachToParent, 2131362388) != null) {
												n = 2131362461;
												if ((TextView) ViewBindings.findChildViewById(attachToParent, 2131362461) != null) {
													n = 2131362656;
													final var arrowIcon = (ImageView) ViewBindings.findChildViewById(attachToParent, 2131362656);
													if (arrowIcon != null) {
														n = 2131362685;
														final var infoIcon = (ImageView) ViewBindings.findChildViewById(attachToParent, 2131362685);
														if (infoIcon != null) {
															n = 2131363085;
															final var loadingBar = (ProgressBar) ViewBindings.findChildViewById(attachToParent, 2131363085);
															if (loadingBar != null) {
																n = 2131363380;
																if ((RelativeLayout) ViewBindings.findChildViewById(attachToParent, 2131363380) != null) {
																	n = 2131363469;
																	if ((LinearLayout) ViewBindings.findChildViewById(attachToParent, 2131363469) != null) {
																		// Arguments are matched by position. Swapping
																		// valueText with unitText, or arrowIcon with
																		// infoIcon, would compile and bind the wrong views.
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
		// getResourceName throws Resources.NotFoundException if n has no resource name, which
		// would replace this exception.
		throw new NullPointerException(
				"Missing required view with ID: ".concat(
						attachToParent.getResources().getResourceName(n)));
	}

	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return rootLayout;
	}
}
