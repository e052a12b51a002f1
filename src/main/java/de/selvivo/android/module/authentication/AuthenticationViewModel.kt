package de.selvivo.android.module.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.repository.user.UserService
import de.selvivo.android.service.response.ResponseStatusCode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the sign-in calls of [UserService] off the main thread and hands their status to the
 * screens: [getLoginStatus] for the auto-login of AutoLoginActivity, [getResult] for the login
 * form.
 */
class AuthenticationViewModel : ViewModel() {

    @Inject
    lateinit var userRepository: UserService

    private val loginStatus = MutableLiveData<ResponseStatusCode>()

    private val result = MutableLiveData<ResponseStatusCode>()

    fun getLoginStatus(): LiveData<ResponseStatusCode> = loginStatus

    fun getResult(): LiveData<ResponseStatusCode> = result

    /** Signs the stored session in again; the status arrives in [getLoginStatus]. */
    fun autoLogin() {
        viewModelScope.launch {
            loginStatus.value = withContext(Dispatchers.IO) { userRepository.autoLoginUser() }
        }
    }

    /** Posts the login form [params] to [actionUrl]; the status arrives in [getResult]. */
    fun authenticate(params: MutableMap<String, String>, actionUrl: String) {
        viewModelScope.launch {
            result.value = withContext(Dispatchers.IO) { userRepository.authenticateUser(params, actionUrl) }
        }
    }
}
