package de.selvivo.android.app.core.repository.user

import de.selvivo.android.model.User
import de.selvivo.android.service.response.ResponseStatusCode

/**
 * The user's session with the back end, as [UserRepository] implements it. The decompiled
 * UserService.java beside it declares the same suspend functions as plain Java methods taking a
 * Continuation, which Kotlin cannot implement with suspend functions; it stays out of the build.
 */
interface UserService {

    /** Reads the user's medicine topic into the preferences, then runs [callback]. */
    suspend fun userMedicineTopic(callback: () -> Unit)

    /** Signs the stored session in again (GET login). */
    suspend fun autoLoginUser(): ResponseStatusCode

    /** Drops the local session: token, cookies and the Facebook login. */
    fun clearUserSession()

    /** Signs in with the form [params] posted to [actionUrl]. */
    suspend fun authenticateUser(params: MutableMap<String, String>, actionUrl: String): ResponseStatusCode

    val currentUser: User?

    /** Signs out on the back end, then drops the local session. */
    suspend fun logout()
}
