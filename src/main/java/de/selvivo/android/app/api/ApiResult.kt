package de.selvivo.android.app.api

/**
 * Outcome of one back-end call: [Success] with the HTTP status and the body, or [Failure] with
 * the error body (null when there is none), its cause and the HTTP status (-1 when no response
 * came back). The callers read the status as code or statusCode (errorCode on a failure) and the
 * body as body or data (errorMsg on a failure). [ApiResponse]'s cases are cases of this one.
 */
sealed class ApiResult<out T> {

    open class Success<out T>(val code: Int, val body: T) : ApiResult<T>() {
        val statusCode: Int get() = code
        val data: T get() = body
    }

    open class Failure<out T>(
        val body: String?,
        val exception: Exception,
        val code: Int
    ) : ApiResult<T>() {
        val statusCode: Int get() = code
        val errorCode: Int get() = code
        val errorMsg: String? get() = body
    }
}
