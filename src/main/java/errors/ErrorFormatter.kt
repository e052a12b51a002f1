package errors

/**
 * The text the repositories log for an exception caught while building a request.
 */
object ErrorFormatter {
    @JvmStatic
    fun format(e: Throwable): String = e.localizedMessage ?: e.toString()
}
