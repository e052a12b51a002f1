package de.selvivo.videoplayer.player_lib

/**
 * Forwards each value, null included, unchanged to the wrapped callback.
 */
class ConsumerAdapter<Params>(private val callback: Function1<Params?, Unit>) : f9.c_2<Params> {
    override fun accept(params: Params?) {
        callback(params)
    }
}
