/*
 * Handles the Facebook login result in up to two rounds. If email is missing from the newly
 * granted permissions, a dialog offers to ask again: EmailPermissionClickListener sets the
 * activity's emailPermissionRequested flag and logs in again, and a second result without email
 * only clears the flag. Once email is granted, it clears the flag and fetches the profile for
 * FacebookProfileCallback. Errors are logged and, while the app is in the foreground, signalled
 * through the message helper.
 */
package de.selvivo.android.module.authentication;

import de.selvivo.android.R;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import java.util.Set;

/**
 * Handles the result of the Facebook login.
 */
final class FacebookLoginCallback implements FacebookCallback<LoginResult>
{
    final AuthBaseActivity activity;

    FacebookLoginCallback(final AuthBaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final LoginResult loginResult)
    {
        Set<String> grantedPermissions = loginResult.getRecentlyGrantedPermissions();
        // A null permission set skips the dialog and goes straight to the profile request, the
        // same as a set that contains email.
        if (grantedPermissions != null && !loginResult.getRecentlyGrantedPermissions().contains("email"))
        {
            // ask once more for the email permission unless it was just requested
            if (!activity.emailPermissionRequested)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.error_title_generic)).setMessage(activity.getString(R.string.facebook_login_failed_message));
                builder.setPositiveButton(activity.getString(R.string.action_ok), new EmailPermissionClickListener(this)).show();
            }
            else
            {
                // Email refused twice in a row: clearing the flag lets a later login ask again,
                // and no dialog or request follows.
                activity.emailPermissionRequested = false;
            }
        }
        else
        {
            activity.emailPermissionRequested = false;
            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                    new FacebookProfileCallback(activity));
            Bundle parameters = new Bundle();
            // FacebookProfileCallback reads these three fields plus id from the response.
            parameters.putString("fields", "email,last_name,first_name");
            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    @Override
    public void onError(final FacebookException e)
    {
        Log.e("g", e.getMessage() != null ? e.getMessage() : "Facebook Exception.");
        if (!activity.application.isInBackground())
        {
            // A message with what 0 goes to the activity's helper; nothing is sent while the app
            // is in the background.
            Message message = activity.messageHelper.obtainMessage(0);
            activity.messageHelper.sendMessage(message);
        }
    }
}
