/*
 * Logs the current user out and tells observers when that is done. A plain session invalidation
 * only clears the user, while a full logout first removes all push subscriptions for the given
 * context. Each path reports through its own one-shot Unit LiveData.
 */
package de.selvivo.android.module.authentication.logout

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.user.UserService
import kotlinx.coroutines.launch
import app.notifications.PushNotificationApi

/**
 * Logout view-model: clears the logged-in user and notifies observers once the logout or the session
 * invalidation is done.
 */
class LogoutViewModel : ViewModel() {

    /**
     * Must be assigned before either method runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userRepository: UserService

    lateinit var notificationsRepository: PushNotificationApi

    private val mutableLogoutEvent = MutableLiveData<Unit>()
    val logoutEvent: LiveData<Unit> get() = mutableLogoutEvent

    private val mutableSessionInvalidated = MutableLiveData<Unit>()
    val sessionInvalidated: LiveData<Unit> get() = mutableSessionInvalidated

    /**
     * The event is posted only after userRepository.logout() returns; if it throws, observers hear
     * nothing.
     */
    fun invalidateSession() {
        viewModelScope.launch {
            mutableSessionInvalidated.apply {
                userRepository.logout()
                value = Unit
            }
        }
    }

    /**
     * Subscriptions are deleted before the user is logged out, and the event fires only if both
     * calls finish without throwing.
     */
    fun logout(context: Context) {
        viewModelScope.launch {
            notificationsRepository.deleteAllSubscriptions(context)
            mutableLogoutEvent.apply {
                userRepository.logout()
                value = Unit
            }
        }
    }

}
