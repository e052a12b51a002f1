/*
 * Keeps a queue of lecture downloads in Realm, ordered by id. insert adds a lecture to the end of
 * the queue and marks the lecture as queued. getNextInQueue takes the oldest entry that is neither
 * running nor completed. markCompleted later flags an entry as done, and entries are found by uId.
 */
package de.selvivo.android.model;

import de.selvivo.android.app.core.repository.patientnotes.NoteSaveErrorHandler;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

public class DownloadQueue extends RealmObject {

    /**
     * Sets queue order: getNextInQueue picks the lowest id, and insert assigns the current maximum
     * plus one.
     */
    @PrimaryKey
    private int id;
    protected String normalizedTitle;
    protected String uId;
    protected String userId;
    protected boolean completed;
    protected boolean running;


    public DownloadQueue() {
    }

    /**
     * Returns the managed entry that is running and not completed, or null, read from the default
     * Realm instance opened here.
     */
    public static DownloadQueue getCurrentQueue() {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(DownloadQueue.class)
                .equalTo("running", true).and()
                .equalTo("completed", false).findFirst();
    }

    public static DownloadQueue getNextInQueue(String retry, String userId) {
        DownloadQueue nextQueue;
        try (Realm realm = Realm.getDefaultInstance()) {
            // the first argument is the name of the field to match against
            nextQueue = realm.where(DownloadQueue.class)
                    .equalTo(retry, userId)
                    .equalTo("completed", false)
                    .equalTo("running", false)
                    .sort("id", Sort.ASCENDING)
                    .findFirst();

            // Only when a match exists, NoteSaveErrorHandler runs on the managed entry in a
            // transaction. The entry is then detached so it stays usable after the try block
            // closes the Realm.
            if (nextQueue != null) {
                realm.executeTransaction(new NoteSaveErrorHandler(nextQueue, 1));
                nextQueue = realm.copyFromRealm(nextQueue);
            }
        }
        return nextQueue;
    }

    /**
     * Does nothing when no User is stored. A repeat call for the same uId moves that entry to the
     * back of the queue: it is copied out, deleted, reset to not completed and saved again under a
     * fresh id.
     */
    public static void insert(String uId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    User user = r.where(User.class).findFirst();
                    if (user != null) {
                        DownloadQueue downloadQueue = realm.where(DownloadQueue.class).equalTo("uId", uId).findFirst();
                        if(downloadQueue == null)
                        {
                            downloadQueue = new DownloadQueue();
                            downloadQueue.setUId(uId);
                        }
                        else
                        {
                            DownloadQueue managedQueue = downloadQueue;
                            downloadQueue = r.copyFromRealm(managedQueue);
                            managedQueue.deleteFromRealm();
                        }
                        downloadQueue.setCompleted(false);
                        downloadQueue.setUserId(user.getUId());
                        // The maximum is read after any old entry is deleted. With ids 1 to 4,
                        // re-queuing entry 4 gives max 3 and id 4 again; an empty table gives null
                        // and id 1.
                        Number newId = realm.where(DownloadQueue.class).max("id");
                        downloadQueue.setId(newId == null ? 1 : newId.intValue() + 1);
                        downloadQueue = r.copyToRealmOrUpdate(downloadQueue);

                        // The lecture is set to INQUEUE and given the saved entry's id.
                        Lecture lecture = Lecture.getLecture(realm, uId);
                        downloadQueue.setNormalizedTitle(lecture.getNormalizedTitle());
                        lecture.saveDownloadState(DownloadState.INQUEUE);
                        lecture.setDownloadQueueId(downloadQueue.getId());
                        r.copyToRealmOrUpdate(lecture);
                    }
                }
            });
        }
    }

    /**
     * Marks the entry as running; must be called inside a running transaction.
     */
    public static void markRunningInTransaction(final DownloadQueue downloadQueue, Realm realm) {
        markRunning(downloadQueue, realm);
    }

    private static void markRunning(DownloadQueue downloadQueue, Realm r) {
        downloadQueue.setRunning(true);
    }

    /**
     * Marks the entry as completed; must be called inside a running transaction.
     */
    public static void markCompletedInTransaction(Realm realm, final String uId) {
        markCompleted(uId, realm);
    }

    /**
     * Changes nothing when no entry has this uId; otherwise the first match moves from running to
     * completed.
     */
    private static void markCompleted(String uId, Realm r) {
        DownloadQueue downloadQueue = r.where(DownloadQueue.class).equalTo("uId", uId).findFirst();
        if (downloadQueue != null) {
            downloadQueue.setCompleted(true);
            downloadQueue.setRunning(false);
        }
    }

    public static void setCompletedDownload(String uId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new ResultClickListener(uId));
        }
    }

    public int getId() {
        return id;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public String getUId() {
        return uId;
    }

    /**
     * Keeps only the digits of uId and parses them, so "ab12-3" gives 123 and a null uId gives 0.
     * A uId with no digits, or with more digits than an int holds, makes parseInt throw
     * NumberFormatException.
     */
    public int getUidLong() {
        String uid = uId != null ? uId.replaceAll("\\D+", "") : "0";
        return Integer.parseInt(uid);
    }

    public String getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
