/*
 * ScopedSource that asks its PlayerModule for a player on every get. Each call therefore builds a
 * new PlaybackController.
 */
package de.selvivo.videoplayer.player_lib;

import inject.scope.ScopedSource;

public final class PlayerFactory implements ScopedSource {

    private final PlayerModule module;

    public PlayerFactory(PlayerModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return module.providePlayer();
    }
}
