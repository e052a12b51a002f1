package de.selvivo.videoplayer.player_lib

import io.reactivex.functions.Consumer

/**
 * Lets a Kotlin (T) -> Unit be passed where io.reactivex.functions.Consumer is required.
 */
class FunctionConsumerSecondCopy<T>(val function: (T) -> Unit): Consumer<T> {
	override fun accept(t: T) {
		this.function(t)
	}
}
