package app.state;

import android.content.Intent;

import app.prefs.WebSessionPreferences;

import de.selvivo.android.SelvivoApplication;

/**
 * Plain holder; all four fields stay null until assigned.
 */
public final class ActivityWebState {
    public SelvivoApplication application;
    public WebSessionPreferences webSession;
    public ApiManagerNonflattened session;
    public Intent intent;
}
