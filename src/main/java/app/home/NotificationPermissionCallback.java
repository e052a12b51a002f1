/*
 * Activity result callback for the notification permission request that only logs, under
 * HomeMedActivity's class name, whether permission was granted. The result must be a Boolean,
 * since it is cast and unboxed.
 */
package app.home;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import de.selvivo.android.module.home.HomeMedActivity;

public final class NotificationPermissionCallback implements ActivityResultCallback
{
	public final HomeMedActivity activity;

	public NotificationPermissionCallback(HomeMedActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onActivityResult(Object isGranted) {
		Boolean granted = (Boolean) isGranted;
		Log.d(HomeMedActivity.class.getSimpleName(),
			granted ? "Notification permission granted!"
				: "Notification permission not granted!");
	}
}
