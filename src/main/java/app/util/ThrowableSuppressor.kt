/*
 * Offers overridable hooks for adding a suppressed exception to a cause and for getting a Random,
 * by default Random.Default. Throwable's addSuppressed is looked up by reflection once, when the
 * private object is first touched, and if no match exists, addSuppressed calls do nothing.
 */
package app.util

import java.lang.reflect.Method
import kotlin.random.Random

public open class ThrowableSuppressor {
    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressed?.invoke(cause, exception)
    }

    public open fun newRandom(): Random = Random.Default

    private object ThrowableMethods {
        val addSuppressed: Method?

        init {
            val throwable = Throwable::class.java
            val methods = throwable.methods
            var method: Method? = null

            for (m in methods) {
                if (m.name == "addSuppressed") {
                    val parameters = m.getParameterTypes()
                    // Matches only the overload taking exactly one Throwable.
                    if (parameters.size == 1 && parameters[0] == Throwable::class.java) {
                        method = m
                        break
                    }
                }
            }

            addSuppressed = method

            for (m in methods) {
                if (m.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
