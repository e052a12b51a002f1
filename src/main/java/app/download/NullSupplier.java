package app.download;

import t9.a_2;

/**
 * invoke() always returns null. It is passed to markLectureSeen, whose result is not used.
 */
public final class NullSupplier implements a_2 {
	@Override
	public final Object invoke() {
		return null;
	}
}
