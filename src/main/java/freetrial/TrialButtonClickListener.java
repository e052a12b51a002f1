/*
 * Click handler for the resend button that passes its fragment and the same button to
 * requestTrialActivation, which sends the request, shows the loading bar and disables that button.
 */
package freetrial;

import android.view.View;
import android.widget.Button;

/**
 * Resends the verification e-mail and disables the clicked button.
 */
public final class TrialButtonClickListener implements View.OnClickListener {

	public final FreeTrialOnDemandFragment fragment;
	public final Button button;

	public TrialButtonClickListener(FreeTrialOnDemandFragment fragment, Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		FreeTrialOnDemandFragment.requestTrialActivation(fragment, button);
	}
}
