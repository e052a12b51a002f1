/*
 * Hand-wired injector. One ScopedProvider wraps a PlayerFactory built on the module and yields the
 * PlaybackController. Another wraps the ActionsProvider singleton and yields a CastManager. Both
 * values fill the two fields of a NotificationActionsReceiver.
 */
package de.selvivo.videoplayer.player_lib;

import de.selvivo.videoplayer.player_lib.notifications.NotificationActionsReceiver;

import javax.inject.Provider;
import inject.scope.ScopedProvider;

final class PlayerComponentImpl implements PlayerInjector {

    private Provider<PlaybackController> playerProvider;
    private Provider<CastManager> actionsProvider;

    PlayerComponentImpl(PlayerModule module) {
        playerProvider = ScopedProvider.of(new PlayerFactory(module));
        // Every component shares the same ActionsProvider instance, but each component creates its
        // own provider wrappers.
        actionsProvider = ScopedProvider.of(ActionsProvider.SingletonHolder.getInstance());
    }

    @Override
    public final void inject(NotificationActionsReceiver notificationActionsReceiver) {
        notificationActionsReceiver.selvivoPlayer = playerProvider.get();
        notificationActionsReceiver.castHelper = actionsProvider.get();
    }

    @Override
    public final PlaybackController getPlayer() {
        return playerProvider.get();
    }

    /**
     * Builds a new receiver, fills it the same way inject does, and stores it on the service. A
     * change to inject's wiring needs the same change here.
     */
    public final void injectService(PlayerService playerService) {
        NotificationActionsReceiver notificationActionsReceiver =
                new NotificationActionsReceiver();
        notificationActionsReceiver.selvivoPlayer = playerProvider.get();
        notificationActionsReceiver.castHelper = actionsProvider.get();
        playerService.notificationActionsReceiver = notificationActionsReceiver;
    }
}
