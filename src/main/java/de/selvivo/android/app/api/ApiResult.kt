package de.selvivo.android.app.api

/**
 * Outcome of one back-end call made through [ApiClient]: [Success] with the HTTP status and the
 * parsed body, or [Failure] with the error body (null when there is none), its cause and the HTTP
 * status (-1 when no response came back).
 */
sealed class ApiResult<out T> {

    class Success<out T>(val statusCode: Int, val data: T) : ApiResult<T>()

    class Failure<out T>(
        val errorMsg: String?,
        val exception: Exception,
        val errorCode: Int
    ) : ApiResult<T>()
}
