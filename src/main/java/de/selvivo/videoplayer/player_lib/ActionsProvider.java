/*
 * Singleton ScopedSource whose get builds a new CastManager on every call. PlayerComponentImpl
 * wraps it in a ScopedProvider.
 */
package de.selvivo.videoplayer.player_lib;

import inject.scope.ScopedSource;

public final class ActionsProvider implements ScopedSource {

    /**
     * The nested holder creates the instance only when it is first used, following the JVM
     * class-initialization rules.
     */
    static final class SingletonHolder {
        private static final ActionsProvider instance = new ActionsProvider();

        static ActionsProvider getInstance() {
            return instance;
        }
    }

    public static ActionsProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new CastManager();
    }
}
