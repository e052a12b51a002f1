/*
 * One-argument Kotlin callback that casts its argument to a List and discards it. It returns null,
 * and a non-List argument throws ClassCastException.
 */
package app.download;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EmptyListCallback implements Function1 {
    public Object invoke(Object result) {
        List lectures = (List)result;
        return null;
    }
}
