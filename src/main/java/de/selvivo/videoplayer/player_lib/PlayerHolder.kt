/*
 * Caches one PlayerInjector per process, built on the first request from a PlayerModule given the
 * application context. PlaybackController.release sets instance back to null.
 */
package de.selvivo.videoplayer.player_lib

import android.content.Context

class PlayerHolder {
    companion object PlayerFactory {
        var instance: PlayerInjector? = null

        fun getOrCreatePlayer(context: Context): PlayerInjector? {
            if (instance == null) {
                val builder = PlayerComponent()
                builder.setModule(PlayerModule(context.applicationContext))
                instance = builder.build()
            }
            return instance
        }
    }
}
