package app.notifications

import android.content.Context
import settings.SwitchPreferenceUpdater

/**
 * The device's push subscriptions and the user's e-mail notification setting on the back end, as
 * [PushNotificationApiClient] keeps them.
 */
interface PushNotificationApi {

    fun deletePushSubscriptionOne(context: Context)

    fun updateFirebaseToken(expiredToken: String?, newToken: String)

    fun setEmailNotifications(state: Boolean)

    fun getEmailNotifications(switchPreference: SwitchPreferenceUpdater)

    fun deletePushSubscriptionTwo(context: Context)

    fun fetchFcmToken()

    fun registerPushTokenOne()

    fun registerPushTokenTwo()

    /** Removes both subscriptions of the device. */
    fun deleteAllSubscriptions(context: Context)
}
