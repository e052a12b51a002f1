/*
 * Click listener that runs RegisterActivity.hideHeader on the activity it was built with;
 * RegisterActivity attaches it to its title text.
 */
package de.selvivo.android.module.authentication;

import android.view.View;

public final class RegisterHideHeaderListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterHideHeaderListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        RegisterActivity.hideHeader(this.activity);
    }
}
