/*
 * Handles each registration status that RegisterActivity observes from its view model. On success,
 * a newly registered current user has the form's credentials and source handed to the mediator's
 * onPostCreate. Any other user is tracked and the mediator goes back, and both success paths set
 * result code -1 (Activity.RESULT_OK). Any other non-null status stops progress and shows the
 * registration error dialog. A null status only stops progress.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import de.selvivo.android.R;
import de.selvivo.android.model.User;
import de.selvivo.android.service.response.ResponseStatusCode;
import app.prefs.MessageHelper;

public final class RegisterResultObserver implements Observer {
    public final RegisterActivity activity;

    public RegisterResultObserver(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onChanged(Object status) {
        ResponseStatusCode responseStatusCode = (ResponseStatusCode) status;
        RegisterActivity registerActivity = this.activity;
        // Re-enabled for every status, null included.
        registerActivity.getSupportActionBar().setHomeButtonEnabled(true);
        // Looked up by id on each change, so the fields always come from the current root view.
        EditText editText = (EditText) registerActivity.getRootView().findViewById(R.id.email_text);
        EditText editText2 = (EditText) registerActivity.getRootView().findViewById(R.id.password_text);
        if (responseStatusCode != null) {
            if (responseStatusCode == ResponseStatusCode.SUCCESSFUL_AUTHENTICATION) {
                User currentUser = registerActivity.userRepository.getCurrentUser();
                // A null current user is handled like an existing one and tracked with uid "0".
                if (currentUser != null && currentUser.isNewRegistration()) {
                    registerActivity.hideKeyboard();
                    // Existing extras are reused so keys the caller supplied are kept. The three
                    // added keys match what AccountConfirmFragment reads.
                    Bundle extras = registerActivity.getIntent().getExtras();
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    extras.putString("EXTRA_PASSWORD", editText2.getText().toString());
                    extras.putString("EXTRA_EMAIL", editText.getText().toString());
                    extras.putString("EXTRA_SOURCE", registerActivity.source);
                    registerActivity.mediator.onPostCreate(extras);
                } else {
                    registerActivity.tracker.trackLogin(registerActivity.loginType, currentUser != null ? currentUser.getUId() : "0");
                    registerActivity.mediator.onBackPressed();
                }
                // Only the success path sets a result; the error and null paths below leave it
                // unchanged.
                registerActivity.setResult(-1, null);
                return;
            }
            registerActivity.showProgress(false);
            MessageHelper messageHelper = registerActivity.messageHelper;
            String string = registerActivity.getString(R.string.error_title_registration);
            String string2 = registerActivity.getString(R.string.error_message_registration);
            messageHelper.getClass();
            MessageHelper.showDialog(registerActivity, string, string2);
            return;
        }
        // A null status carries no outcome, so only the progress indicator is stopped.
        registerActivity.showProgress(false);
    }
}
