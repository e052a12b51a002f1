package input;

import android.view.View;

import settings.SupportFragment;

/**
 * Click on the support form's text field: the form scrolls to its end, so that the field stays
 * in view above the keyboard. The kind the caller passes (1) names that form.
 */
public final class InputClickListener implements View.OnClickListener {
    private final SupportFragment owner;

    public InputClickListener(SupportFragment owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SupportFragment.scheduleScrollToBottom(owner);
    }
}
