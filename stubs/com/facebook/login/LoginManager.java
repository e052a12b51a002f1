// Stand-in for the Facebook SDK's LoginManager. Logging in needs the Facebook app or Facebook's
// login page and an account, neither of which exists here: a login never succeeds and each
// registered callback hears an error, on the main thread, as the SDK reports a failed login.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new LinkedHashMap<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookException error = new FacebookException("Log in with " + permissions
                + " failed: no Facebook account on this device");
        for (FacebookCallback<LoginResult> callback : callbacks.values()) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(error));
        }
    }

    /** Nobody is logged in here, so there is nothing to forget. */
    public void logOut() {
    }
}
