package de.selvivo.android.app.api

/**
 * The outcome of a back-end call as most repositories name it: [Success] and [Error] are the
 * [ApiResult] cases, so either name can check a result that the other one made.
 */
sealed interface ApiResponse<out T> {

    class Success<out T>(code: Int, body: T) : ApiResult.Success<T>(code, body), ApiResponse<T>

    class Error<out T>(
        body: String?,
        exception: Exception,
        code: Int
    ) : ApiResult.Failure<T>(body, exception, code), ApiResponse<T>
}
