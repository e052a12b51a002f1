/*
 * No-argument Kotlin function that always returns null.
 */
package app.download;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
	@Override
	public final Object invoke() {
		return null;
	}
}
