/*
 * Error callback over a nullable Throwable; invoking it has no effect.
 */
package de.selvivo.android.app.presentation.conceptpages

internal object ErrorObserver : Function1<Throwable?, Unit> {

  override fun invoke(e: Throwable?) {}
}
