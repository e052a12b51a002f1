/*
 * Builder for the player injector. setModule stores a PlayerModule, and build passes it to a new
 * PlayerComponentImpl. If no module was set, Dagger's checkBuilderRequirement throws
 * IllegalStateException.
 */
package de.selvivo.videoplayer.player_lib;

import dagger.internal.Preconditions;

public final class PlayerComponent {

    private PlayerModule module;

    public final PlayerInjector build() {
        Preconditions.checkBuilderRequirement(module, PlayerModule.class);
        return new PlayerComponentImpl(module);
    }

    public final void setModule(PlayerModule module) {
        this.module = module;
    }
}
