/*
 * Inflates the main_screen layout and runs twenty lookups below its RelativeLayout root. Seventeen
 * results go into public fields, and three ids are only checked for presence. The
 * frame_container_header_view child is handed to FourButtonsBinding.bind, and the resulting
 * binding is stored instead of the view. Because each lookup sets id first and breaks on null, the
 * first absent view in this order is the one named in the exception, and later views are never
 * searched. Fields are filled from ids with other names, such as subtitleText from header,
 * emptyState from header_view and progress from footer_view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.chip.Chip;

public final class MainScreenBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final CardView card;

	@NonNull
	public final PieChart chart;

	@NonNull
	public final Chip chip;

	@NonNull
	public final RelativeLayout contentLayout;

	@NonNull
	public final RelativeLayout emptyState;

	@NonNull
	public final FourButtonsBinding headerBinding;

	@NonNull
	public final FrameLayout frameFour;

	@NonNull
	public final FrameLayout frameOne;

	@NonNull
	public final FrameLayout frameThree;

	@NonNull
	public final FrameLayout frameTwo;

	@NonNull
	public final FrameLayout frameTrend;

	@NonNull
	public final ProgressBar progress;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView titleText;

	/**
	 * Constructor parameters are ordered differently from the field declarations, ending with
	 * frameTrend; inflate passes arguments in parameter order.
	 */
	private MainScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
			@NonNull TextView subtitleText, @NonNull CardView card, @NonNull Chip chip,
			@NonNull RelativeLayout contentLayout, @NonNull FrameLayout frameOne,
			@NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
			@NonNull FrameLayout frameFour, @NonNull Button actionButton,
			@NonNull RelativeLayout emptyState, @NonNull PieChart chart,
			@NonNull ProgressBar progress, @NonNull FourButtonsBinding headerBinding,
			@NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar, @NonNull FrameLayout frameTrend) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.card = card;
		this.chip = chip;
		this.contentLayout = contentLayout;
		this.frameOne = frameOne;
		this.frameTwo = frameTwo;
		this.frameThree = frameThree;
		this.frameFour = frameFour;
		this.actionButton = actionButton;
		this.emptyState = emptyState;
		this.chart = chart;
		this.progress = progress;
		this.headerBinding = headerBinding;
		this.scrollView = scrollView;
		this.toolbar = toolbar;
		this.frameTrend = frameTrend;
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
	public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		// With attachToRoot false the parent only supplies layout params, so the caller adds the
		// returned root to a parent itself.
		View rootView = inflater.inflate(R.layout.main_screen, parent, false);
		int id; // id of the view being looked up, reported if it is missing
		missingId: {
			id = R.id.title_text;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
			if (titleText == null) {
				break missingId;
			}

			id = R.id.header;
			// The header id fills subtitleText here. PieChartBinding reads its valueText from the
			// same id, so both layouts contain a view with this id.
			TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.header);
			if (subtitleText == null) {
				break missingId;
			}

			id = R.id.main_screen_card;
			CardView card = (CardView) ViewBindings.findChildViewById(rootView, R.id.main_screen_card);
			if (card == null) {
				break missingId;
			}

			id = R.id.chip;
			Chip chip = (Chip) ViewBindings.findChildViewById(rootView, R.id.chip);
			if (chip == null) {
				break missingId;
			}

			id = R.id.filter_screen_content_layout;
			RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.filter_screen_content_layout);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.frame_one;
			FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_one);
			if (frameOne == null) {
				break missingId;
			}

			id = R.id.frame_two;
			FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_two);
			if (frameTwo == null) {
				break missingId;
			}

			id = R.id.frame_three;
			FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_three);
			if (frameThree == null) {
				break missingId;
			}

			id = R.id.frame_four;
			FrameLayout frameFour = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_four);
			if (frameFour == null) {
				break missingId;
			}

			id = R.id.frame_trend;
			// Passing id instead of the constant is equivalent here, since id was just set to
			// R.id.frame_trend.
			FrameLayout frameTrend = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (frameTrend == null) {
				break missingId;
			}

			id = R.id.concept_pages_action_button;
			Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.concept_pages_action_button);
			if (actionButton == null) {
				break missingId;
			}

			id = R.id.main_screen_text_view;
			// Only presence is enforced and the view is discarded, as with text_view_topic_count
			// and main_screen_linear_layout below. The cast still runs, so a view of the wrong
			// type throws ClassCastException.
			if ((TextView) ViewBindings.findChildViewById(rootView, R.id.main_screen_text_view) == null) {
				break missingId;
			}

			id = R.id.text_view_topic_count;
			if ((TextView) ViewBindings.findChildViewById(rootView, R.id.text_view_topic_count) == null) {
				break missingId;
			}

			id = R.id.header_view;
			RelativeLayout emptyState = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.header_view);
			if (emptyState == null) {
				break missingId;
			}

			id = R.id.chart;
			PieChart chart = (PieChart) ViewBindings.findChildViewById(rootView, R.id.chart);
			if (chart == null) {
				break missingId;
			}

			id = R.id.footer_view;
			// footer_view is cast to ProgressBar here, and SearchPanelBinding also reads a
			// ProgressBar from this id.
			ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.footer_view);
			if (progress == null) {
				break missingId;
			}

			id = R.id.main_screen_linear_layout;
			if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main_screen_linear_layout) == null) {
				break missingId;
			}

			// headerView stays a plain View because it is passed to FourButtonsBinding.bind rather
			// than stored.
			View headerView;
			id = R.id.frame_container_header_view;
			headerView = ViewBindings.findChildViewById(rootView, R.id.frame_container_header_view);
			if (headerView == null) {
				break missingId;
			}
			// bind runs before the scroll view and toolbar lookups, so it executes even if one of
			// them is then missing. Anything bind throws propagates from here unchanged.
			FourButtonsBinding headerBinding = FourButtonsBinding.bind(headerView);

			id = R.id.lecture_detail_scroll_view;
			NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.lecture_detail_scroll_view);
			if (scrollView == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
			if (toolbar == null) {
				break missingId;
			}

			// All seventeen kept views are non-null at this point, which is what allows the fields
			// to be marked NonNull. The root is cast to RelativeLayout only here.
			return new MainScreenBinding((RelativeLayout) rootView, titleText, subtitleText, card, chip, contentLayout, frameOne, frameTwo, frameThree, frameFour, actionButton, emptyState, chart, progress, headerBinding, scrollView, toolbar, frameTrend);
		}
		// Reached only by a break. getResourceName turns the numeric id into its
		// package:type/entry form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
