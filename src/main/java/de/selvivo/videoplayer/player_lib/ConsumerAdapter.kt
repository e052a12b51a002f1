/*
 * Adapts a Kotlin function to RxJava's Consumer by forwarding each accepted value, which may be
 * null, unchanged.
 */
package de.selvivo.videoplayer.player_lib

import io.reactivex.functions.Consumer

class ConsumerAdapter<Params>(private val callback: Function1<Params?, Unit>) : Consumer<Params> {
    override fun accept(params: Params?) {
        callback(params)
    }
}
