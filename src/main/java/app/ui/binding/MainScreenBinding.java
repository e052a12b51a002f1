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

/**
 * Binding for the largest layout here: seventeen kept children, a nested FourButtonsBinding, and
 * three children that are checked but not stored. Inflation succeeds only if all of them are
 * present.
 */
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
	 * Constructor order differs from field order. Many parameters share a type: four FrameLayouts,
	 * two TextViews and two RelativeLayouts. A misordered argument still compiles and binds the
	 * wrong view.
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
		// The parent only supplies layout params because attachToRoot is false. The caller adds
		// the root to a container.
		View rootView = inflater.inflate(2131558635, parent, false);
		int id; // id of the view being looked up, reported if it is missing
		// The lookups run in ascending id order. The first missing view is reported, and none
		// after it is checked.
		missingId: {
			id = 2131361975;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131361975);
			if (titleText == null) {
				break missingId;
			}

			id = 2131361976;
			TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131361976);
			if (subtitleText == null) {
				break missingId;
			}

			id = 2131362124;
			CardView card = (CardView) ViewBindings.findChildViewById(rootView, 2131362124);
			if (card == null) {
				break missingId;
			}

			id = 2131362184;
			Chip chip = (Chip) ViewBindings.findChildViewById(rootView, 2131362184);
			if (chip == null) {
				break missingId;
			}

			id = 2131362481;
			RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362481);
			if (contentLayout == null) {
				break missingId;
			}

			id = 2131362735;
			// The four frames use consecutive ids and are assigned one to four in that order.
			// Renumbering them shifts which frame each field holds.
			FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362735);
			if (frameOne == null) {
				break missingId;
			}

			id = 2131362736;
			FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362736);
			if (frameTwo == null) {
				break missingId;
			}

			id = 2131362737;
			FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362737);
			if (frameThree == null) {
				break missingId;
			}

			id = 2131362738;
			FrameLayout frameFour = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362738);
			if (frameFour == null) {
				break missingId;
			}

			id = R.id.frame_trend;
			FrameLayout frameTrend = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (frameTrend == null) {
				break missingId;
			}

			id = 2131362956;
			Button actionButton = (Button) ViewBindings.findChildViewById(rootView, 2131362956);
			if (actionButton == null) {
				break missingId;
			}

			id = 2131362958;
			// This view and the next one are checked and then dropped. A null from either still
			// aborts inflation.
			if ((TextView) ViewBindings.findChildViewById(rootView, 2131362958) == null) {
				break missingId;
			}

			id = 2131362959;
			if ((TextView) ViewBindings.findChildViewById(rootView, 2131362959) == null) {
				break missingId;
			}

			id = 2131362963;
			RelativeLayout emptyState = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362963);
			if (emptyState == null) {
				break missingId;
			}

			id = 2131363043;
			PieChart chart = (PieChart) ViewBindings.findChildViewById(rootView, 2131363043);
			if (chart == null) {
				break missingId;
			}

			id = 2131363081;
			ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363081);
			if (progress == null) {
				break missingId;
			}

			id = 2131363117;
			// The result is checked but not kept, even though the lookup casts it to LinearLayout.
			if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363117) == null) {
				break missingId;
			}

			View headerView;
			id = 2131363121;
			// This view is kept only as the source for headerBinding.
			headerView = ViewBindings.findChildViewById(rootView, 2131363121);
			if (headerView == null) {
				break missingId;
			}
			// The nested binding is built only after the null check, so FourButtonsBinding.bind
			// never receives null. An exception from bind propagates out of inflate.
			FourButtonsBinding headerBinding = FourButtonsBinding.bind(headerView);

			id = 2131363254;
			NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, 2131363254);
			if (scrollView == null) {
				break missingId;
			}

			id = 2131363480;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131363480);
			if (toolbar == null) {
				break missingId;
			}

			// The root is cast after all lookups. The argument order here must match the
			// constructor, not the field declarations.
			return new MainScreenBinding((RelativeLayout) rootView, titleText, subtitleText, card, chip, contentLayout, frameOne, frameTwo, frameThree, frameFour, actionButton, emptyState, chart, progress, headerBinding, scrollView, toolbar, frameTrend);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
