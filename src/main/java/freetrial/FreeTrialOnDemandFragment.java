/*
 * Shows a free trial or premium screen whose icon and texts come from an integer view state in the
 * fragment arguments, and whose buttons come from a status string read through
 * userRepository.getAccessLevel(). onCreateView injects dependencies, reads the view state and
 * calls refreshView, which fills a FreeTrialViewState and hands it to bindViewState. Button
 * listeners call the static helpers here, which start ApiService requests and show the loading
 * bar. The EventBus handlers, registered only between onResume and onPause, hide the bar again and
 * redraw when the status has changed.
 */
package freetrial;

import app.ui.binding.DetailHeaderBinding;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.prefs.AppSharedPreferences;
import app.ui.RefreshableFragment;

import clicklisteners.SliderClickListener;
import clicklisteners.SubscriptionClickListener;

import com.braze.ui.inappmessage.factories.e_2;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.service.api.ApiService;

import events.ActiveMedicineSubscriptionEvent;
import events.ResendEmailEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the free trial state of the user and the matching actions.
 */
public class FreeTrialOnDemandFragment extends RefreshableFragment {

	public static final int DEFAULT_STATE = 0;

	/**
	 * Package-private so FreeTrialFieldInjector can write them; they stay null until injection in
	 * onCreateView.
	 */
	AppSharedPreferences userRepository;
	ActivityMediator mediator;
	SelvivoApplication application4;
	private final String tag = FreeTrialOnDemandFragment.class.getSimpleName();

	private DetailHeaderBinding binding;
	/**
	 * Selects icon and texts in refreshView; values 0 to 11 are handled, and any other value
	 * leaves the layout unbound.
	 */
	private int viewState = DEFAULT_STATE;
	/**
	 * Last value read from getAccessLevel(); it becomes the FreeTrialViewState status and lets the
	 * event handler skip unchanged redraws.
	 */
	private String lastUserId;

	/**
	 * Static so listeners can act on the fragment they hold. It sends the current user's username
	 * to ApiService.resendEmailAddress, shows the loading bar and disables the button until
	 * onResendEmail re-enables the primary button.
	 */
	public static void requestTrialActivation(FreeTrialOnDemandFragment fragment, Button button) {
		ApiService.resendEmailAddress(fragment.requireContext(),
				fragment
						.application4
						.getCurrentUser()
						.getUsername());
		fragment.binding.loadingBar.setVisibility(View.VISIBLE);
		button.setEnabled(false);
	}

	/**
	 * The mediator is stopped before the screen closes; ActionClickListener action 0 calls this
	 * from the premium button.
	 */
	public static void onPremiumClicked(FreeTrialOnDemandFragment fragment) {
		fragment.mediator.onStop();
		fragment.finishIfFreeTrialActivity();
	}

	/**
	 * Calls ApiService.checkUserTrialStatus and shows the loading bar; only the event handlers
	 * hide it again.
	 */
	public static void sendVerificationEmail(FreeTrialOnDemandFragment fragment) {
		ApiService.checkUserTrialStatus(fragment.getContext());
		fragment.binding.loadingBar.setVisibility(View.VISIBLE);
	}

	/**
	 * The disabled button comes back only if it is binding.primaryButton, because that is the
	 * button the event handlers re-enable.
	 */
	public static void resendVerificationEmail(FreeTrialOnDemandFragment fragment, Button button) {
		ApiService.startFreeTrial(fragment.getContext());
		fragment.binding.loadingBar.setVisibility(View.VISIBLE);
		button.setEnabled(false);
	}

	public static void finishFromQuizAction(FreeTrialOnDemandFragment fragment) {
		fragment.finishIfFreeTrialActivity();
	}

	/**
	 * Dismissing first closes the dialog even when the host is not FreeTrialOnDemandActivity and
	 * so stays open.
	 */
	public static void onDialogDismissed(FreeTrialOnDemandFragment fragment, DialogInterface dialog) {
		dialog.dismiss();
		fragment.finishIfFreeTrialActivity();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		binding = DetailHeaderBinding.inflate(inflater, parent);
		((SelvivoApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);

		if (getArguments() != null) {
			viewState = getArguments().getInt("free_trial_on_demand_view_state", DEFAULT_STATE);
		}

		refreshView();
		binding.primaryImage.setOnClickListener(new SliderClickListener(this, 1));
		binding.secondaryImage.setOnClickListener(new e_2(this, 1));

		return binding.getRoot();
	}

	/**
	 * Under any other host nothing happens, so the fragment can be embedded without closing that
	 * activity.
	 */
	private void finishIfFreeTrialActivity() {
		if (getActivity() instanceof FreeTrialOnDemandActivity) {
			getActivity().finish();
		}
	}

	private void refreshView() {
		// The status is reread on every redraw, so the buttons follow the latest stored value.
		lastUserId = userRepository.getAccessLevel();
		FreeTrialViewState state = new FreeTrialViewState(this.lastUserId);

		// viewState picks icon and texts; the stored trial status picks the buttons
		switch (viewState) {
			case 0: {
				state.setIconResId(R.drawable.bg_top_up);
				state.setTitle(getString(R.string.free_trial_onb1_title));
				state.setSubDescription(getString(R.string.sub_terms));
				state.setDescription(getString(R.string.nlp_freetrial1_description));
			}
			break;
			case 1: {
				state.setIconResId(R.drawable.bg_top_up);
				state.setTitle(getString(R.string.free_trial_onb1_title));
				state.setSubDescription(getString(R.string.sub_terms));
				state.setDescription(getString(R.string.start_60th_play_trial));
			}
			break;
			case 2:
			case 6: {
				state.setIconResId(R.drawable.ic_premium_purp_64dp);
				state.setTitle(getString(R.string.free_tiral_already_description));
				state.setSubDescription(getString(R.string.sub_terms));
				state.setDescription(getString(R.string.nlp_already_premuim_description));
			}
			break;
			case 3: {
				// Case 3 recolours the layout and sets no icon, so iconResId stays 0 and the
				// thumbnail keeps its layout state.
				binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
				binding.subtitleText.setTextColor(getResources().getColor(R.color.colorPrimary));
				binding.titleText.setTextColor(getResources().getColor(R.color.colorPrimary));
				binding.secondaryButton.setTextColor(getResources().getColor(R.color.colorPrimary));
				state.setTitle(getString(R.string.free_trial_congratulations));
				state.setSubDescription(getString(R.string.sub_terms));
				state.setDescription(getString(R.string.start_60th_play_trial));
			}
			break;
			case 4: {
				state.setIconResId(R.drawable.ic_verify_email_64dp);
				state.setTitle(getString(R.string.activate_trial_title_1));
				state.setSubDescription(getString(R.string.sub_terms));
				state.setDescription(getString(R.string.nlp_freetrial1_activate_description1));
				// Case 4 binds here so it can hide secondaryImage afterwards, then returns to
				// avoid a second bind below.
				bindViewState(state);
				binding.secondaryImage.setVisibility(View.GONE);
				return;
			}
			case 5: {
				state.setIconResId(R.drawable.bg_top_up);
				state.setTitle(getString(R.string.free_trial_activate_trial_title_2));
				state.setSubDescription(getString(R.string.sub_terms));
				state.setDescription(getString(R.string.nlp_freetrial1_expired_description));
			}
			break;
			case 7: {
				state.setIconResId(R.drawable.bg_top_up);
				state.setTitle(getString(R.string.premium_expired_title));
				state.setSubDescription(getString(R.string.premium_expired_description));
				state.setDescription(getString(R.string.start_60th_play_trial));
				// This overrides the stored status, so bindViewState takes premium_expired
				// whatever was read; for example, a stored trial_not_used still gets only the
				// premium button.
				state.markPremiumExpired();
			}
			break;
			case 8: {
				state.setIconResId(R.drawable.bg_top_up);
				state.setTitle(getString(R.string.nlp_freetrial2_description1));
				state.setSubDescription(getString(R.string.sub_terms));
				state.setDescription(getString(R.string.start_60th_play_trial));
			}
			break;
			case 9: {
				state.setIconResId(R.drawable.bg_top_up);
				state.setTitle(getString(R.string.nlp_freetrial3_description1));
				state.setSubDescription(getString(R.string.sub_terms));
				state.setDescription(getString(R.string.start_60th_play_trial));
			}
			break;
			case 10:
				state.setIconResId(R.drawable.bg_top_up);
				state.setTitle(getString(R.string.nlp_freetrial4_description1));
				state.setSubDescription(getString(R.string.sub_terms));
				state.setDescription(getString(R.string.start_60th_play_trial));
				break;
			case 11: {
				state.setIconResId(R.drawable.bg_top_up);
				state.setTitle(getString(R.string.nlp_freetrial5_description1));
				state.setSubDescription(getString(R.string.sub_terms));
				state.setDescription(getString(R.string.start_60th_play_trial));
			}
			break;
			default:
				// An unknown viewState, such as 12, returns before binding and leaves the inflated
				// layout as it is.
				return;
		}
		bindViewState(state);
	}

	/**
	 * Title and icon are applied only when set. The status string then picks the subtitle text and
	 * buttons, and most branches give one button the premium action.
	 */
	private void bindViewState(FreeTrialViewState state) {
		if (state.getTitle() != null) {
			binding.titleText.setVisibility(View.VISIBLE);
			binding.titleText.setText(state.getTitle());
		}

		if (state.getIconResId() != 0) {
			binding.thumbnailImage.setVisibility(View.VISIBLE);
			binding.thumbnailImage.setImageResource(state.getIconResId());
		}

		binding.subtitleText.setVisibility(View.VISIBLE);

		Button button;

		// For a status outside these cases, the subtitle is made visible but gets no text and no
		// buttons are bound.
		switch (state.getState()) {
			case "not_verified": {
				binding.subtitleText.setText(state.getSubDescription());
				button = binding.primaryButton;
				button.setVisibility(View.VISIBLE);
				button.setText(getString(R.string.resendVerificationEmail));
				button.setOnClickListener(new TrialButtonClickListener(this, button));

				// The resend action takes the primary slot, so the premium action moves to the
				// secondary button; trial_not_used does the same.
				button = binding.secondaryButton;
			}
			break;
			case "trial_disabled": {
				binding.subtitleText.setText(state.getDescription());
				button = binding.primaryButton;
			}
			break;
			case "not_verified_trial_disabled": {
				binding.subtitleText.setText(state.getDescription());
				button = binding.primaryButton;
			}
			break;
			case "trial_not_used": {
				binding.subtitleText.setText(state.getDescription());
				button = binding.primaryButton;
				button.setVisibility(View.VISIBLE);
				button.setText(getString(R.string.button_continue));
				button.setOnClickListener(new SubscriptionClickListener(2, this, button));

				button = binding.secondaryButton;
			}
			break;
			case "premium_expired": {
				binding.subtitleText.setText(state.getDescription());
				button = binding.primaryButton;
			}
			break;
			case "trial_active": {
				// The activation dialog appears at most once per user id, because the id is
				// recorded right after showing it; this branch binds no buttons.
				if (application4.getCurrentUser() != null
						&& !userRepository.isFreeTrialUser(application4.getCurrentUser().getUId())) {
					View view = getLayoutInflater().inflate(R.layout.v_trial_activated, null);
					AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
					alert.setCustomTitle(view)
							.setMessage(getString(R.string.activated_trial_body))
							.setPositiveButton(
									getString(R.string.ok),
									new DialogDismissFinishListener(this))
							.create();
					alert.show();
					userRepository.setFreeTrialUser(application4.getCurrentUser().getUId());
				}
				return;
			}
			case "trial_expired": {
				binding.subtitleText.setText(state.getDescription());
				button = binding.primaryButton;
			}
			break;
			case "premium_active": {
				// An active premium status closes a FreeTrialOnDemandActivity host; in other hosts
				// the screen stays without buttons.
				finishIfFreeTrialActivity();
				return;
			}
			default: {
				return;
			}
		}
		bindDefaultButton(button);
	}

	private void bindDefaultButton(Button button) {
		button.setVisibility(View.VISIBLE);
		button.setText(getString(R.string.premium_btn_text));
		button.setOnClickListener(new ActionClickListener(this, 0));
	}


	@Override
	@Subscribe
	public void onUserActiveMedicineSubscriptionEvent(ActiveMedicineSubscriptionEvent event) {
		// Every event re-enables the button and hides the bar, but a redraw happens only when the
		// status changed, for example from not_verified to trial_active.
		binding.primaryButton.setEnabled(true);
		binding.loadingBar.setVisibility(View.GONE);
		String userId = userRepository.getAccessLevel();
		if (!userId.equals(lastUserId)) {
			Log.d(tag, "Update view");
			lastUserId = userId;
			refreshView();
		}
	}

	@Subscribe
	public void onResendEmail(ResendEmailEvent event) {
		// The message inserts the current username; the primary button that requestTrialActivation
		// disabled is re-enabled afterwards.
		binding.loadingBar.setVisibility(View.GONE);
		AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
		alert.setMessage(String.format(getString(R.string.check_inbox_to_verify_your_email),
				application4
						.getCurrentUser()
						.getUsername()));
		alert.setPositiveButton(R.string.ok_thanks, new DialogDismissListener());
		alert.show();
		binding.primaryButton.setEnabled(true);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Registration in onResume is paired with unregistration in onPause, so events posted
		// while paused never reach these handlers.
		EventBus.getDefault().register(this);
	}

	@Override
	public final void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}
}
