/*
 * Handles a map from lecture uid to file availability. It deletes the download of each captured
 * lecture that the map marks as missing.
 */
package app.download;

import de.selvivo.android.model.Lecture;

import io.realm.RealmResults;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class RemoveMissingCallback implements Function1 {
    public final DownloadQueueManager manager;
    public final List lectures;

    public RemoveMissingCallback(DownloadQueueManager manager, RealmResults lectures) {
        this.manager = manager;
        this.lectures = lectures;
    }

    public Object invoke(Object result) {
        Map filesExistMap = (Map)result;
        DownloadQueueManager manager = this.manager;
        // A null map deletes nothing.
        if (filesExistMap != null) {
            Iterator iterator = this.lectures.iterator();

            while(iterator.hasNext()) {
                Lecture l = (Lecture)iterator.next();
                String uId = l.getUId();
                // Map keys are looked up in upper case, so a lecture uid "ab12" is matched by the
                // key "AB12".
                Boolean filesExist = (Boolean)filesExistMap.get(uId.toUpperCase());
                // Only an explicit false deletes. A missing key or true keeps the download. Each
                // deletion also re-runs the manager's queue processing.
                if (filesExist != null && !filesExist) {
                    manager.deleteDownload(l.getUId());
                }
            }
        }

        return null;
    }
}
