package de.selvivo.videoplayer.player_lib

import io.reactivex.functions.Consumer

/**
 * Lets a Kotlin (T) -> Unit be passed where f9.c_2 is required.
 */
class ConsumerAdapter3<T>(val function: (T) -> Unit): Consumer<T> {
	override fun accept(t: T) {
		this.function(t)
	}
}
