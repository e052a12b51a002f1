/*
 * Takes the profile JSON from the Facebook me request. It either tells the user that no email came
 * back, or sends the names, email and id to fb-connect.json through the activity's auth request
 * methods.
 */
package de.selvivo.android.module.authentication;

import de.selvivo.android.R;
import app.prefs.MessageHelper;

import com.facebook.GraphRequest;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Receives the Facebook profile data and connects the account with it.
 */
final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback
{
    final AuthBaseActivity activity;

    FacebookProfileCallback(final AuthBaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted(final JSONObject data)
    {
        // optString yields an empty string for a missing key, so a null payload and an absent
        // email both lead to the dialog branch.
        String email = data == null ? null : data.optString("email");
        if (email == null || email.isEmpty())
        {
            String title = activity.getString(R.string.facebook_no_email_title);
            String message = activity.getString(R.string.facebook_no_email_message);
            MessageHelper.showDialog(activity, title, message);
        }
        else
        {
            activity.hideKeyboard();
            activity.showProgress(true);
            HashMap<String, String> params = new HashMap<>();
            String profileEmail = data.optString("email");
            params.put("facebook_data[first_name]", data.optString("first_name"));
            params.put("facebook_data[last_name]", data.optString("last_name"));
            params.put("facebook_data[email]", profileEmail);
            params.put("facebook_data[facebook_id]", data.optString("id"));
            // prepareAuthRequest runs before performAuthRequest, after the keyboard is hidden and
            // progress is shown. The four form keys carry the profile fields, and missing names
            // are sent as empty strings.
            activity.prepareAuthRequest();
            activity.performAuthRequest("fb-connect.json", params);
        }
    }
}
