/*
 * No-argument Kotlin callback that does nothing and returns null.
 */
package app.download;

import kotlin.jvm.functions.Function0;

public final class EmptyActionCallback implements Function0 {
    public Object invoke() {
        return null;
    }
}
