package clicks;

import android.view.View;

import de.selvivo.android.module.authentication.VerifyEmailFragment;

/**
 * Click listener of the verify-email screen's second button (type 1, the only type in use): it
 * sends the verification email again.
 */
public final class SwitchingClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SwitchingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        VerifyEmailFragment.resendEmail((VerifyEmailFragment) target);
    }
}
