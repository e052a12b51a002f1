/*
 * Dialog OK handler that repeats the Facebook login, asking only for the email read permission,
 * and then dismisses the dialog.
 */
package de.selvivo.android.module.authentication;

import android.content.DialogInterface;

import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Implements a {@link DialogInterface.OnClickListener} to start re-authentication
 * for the email permission of the Facebook profile data.
 */
public final class EmailPermissionClickListener implements DialogInterface.OnClickListener
{
    public final FacebookLoginCallback callback;

    public EmailPermissionClickListener(final FacebookLoginCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        AuthBaseActivity activity = callback.activity;
        // Set before the new login so that, if email is still missing,
        // FacebookLoginCallback.onSuccess clears the flag instead of showing the dialog again.
        activity.emailPermissionRequested = true;
        LoginManager loginManager = LoginManager.getInstance();
        String[] permissions = {"email"};
        ArrayList<String> permissionList = new ArrayList<>(1);
        String permission = permissions[0];
        // The list holds only the literal "email", so this null check always passes. The list is
        // wrapped unmodifiable before it is handed to the login manager.
        Objects.requireNonNull(permission);
        permissionList.add(permission);
        loginManager.logInWithReadPermissions(activity, Collections.unmodifiableList(permissionList));
        dialog.dismiss();
    }
}
