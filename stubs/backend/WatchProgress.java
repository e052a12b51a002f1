/*
 * Part of the back-end stand-in (see BackendServer): a user's watch progress, per lecture the last second played
 * and when (seconds since the epoch). Written by the player's progress (player/progress), read by the resume
 * position and the progress endpoints.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class WatchProgress {

    /** Last second played and when, by lecture uid ("l_101"), in the order last watched. */
    private final Map<String, int[]> lectures = new LinkedHashMap<>();

    static WatchProgress of(Accounts.Account account) {
        return account.state(WatchProgress.class, WatchProgress::new);
    }

    void record(String lectureUid, int second, int time) {
        lectures.remove(lectureUid);
        lectures.put(lectureUid, new int[] {second, time});
    }

    /** The last second played of a lecture, or 0 when it was never watched. */
    int second(String lectureUid) {
        int[] entry = lectures.get(lectureUid);
        return entry == null ? 0 : entry[0];
    }

    /** When a lecture was last played (seconds since the epoch), or 0. */
    int time(String lectureUid) {
        int[] entry = lectures.get(lectureUid);
        return entry == null ? 0 : entry[1];
    }

    /** The uids of the lectures watched, the one watched last at the end. */
    Iterable<String> watched() {
        return lectures.keySet();
    }
}
