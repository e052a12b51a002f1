/*
 * Error callback that prints each throwable's stack trace and nothing more.
 */
package de.selvivo.videoplayer.player_lib

internal object CommandErrorPrinter : (Throwable) -> Unit {
   override fun invoke(it: Throwable) {
      it.printStackTrace()
   }
}
