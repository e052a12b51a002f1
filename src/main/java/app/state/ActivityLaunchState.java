package app.state;

import android.content.Intent;

import de.selvivo.android.SelvivoApplication;

/**
 * Plain holder; every field stays null until a caller assigns it.
 */
public final class ActivityLaunchState {
    public SelvivoApplication application;
    public ApiManagerNonflattened session;
    public Intent intent;
}
