/*
 * Injector contract: it fills a NotificationActionsReceiver, exposes the PlaybackController, and
 * wires a PlayerService's receiver.
 */
package de.selvivo.videoplayer.player_lib;

import de.selvivo.videoplayer.player_lib.notifications.NotificationActionsReceiver;

public interface PlayerInjector {

    void inject(NotificationActionsReceiver notificationActionsReceiver);

    PlaybackController getPlayer();

    void injectService(PlayerService playerService);
}
