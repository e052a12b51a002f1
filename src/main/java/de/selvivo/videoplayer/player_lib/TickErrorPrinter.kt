/*
 * Error callback for tick streams that prints each throwable's stack trace.
 */
package de.selvivo.videoplayer.player_lib

internal object TickErrorPrinter : (Throwable) -> Unit {
   override fun invoke(it: Throwable) {
      it.printStackTrace()
   }
}
