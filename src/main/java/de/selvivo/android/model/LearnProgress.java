/*
 * Stores a lecture's playback progress in Realm, keyed by a random UUID made in the constructor,
 * alongside the lecture uId, second, time and user id.
 */
package de.selvivo.android.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Learning progress stored locally in realm.
 */
public class LearnProgress extends RealmObject {

    @PrimaryKey
    private String id;

    private String lectureUId;

    private int second;

    private int time;

    private long userId;

    public LearnProgress() {
        id = UUID.randomUUID().toString();
    }

    /**
     * Compares the given value with the primary key id, not with the lectureUId field, and returns
     * the first managed match or null.
     */
    public static LearnProgress getLearnProgress(Realm realm, String lectureUId) {
        return realm.where(LearnProgress.class)
                .equalTo("id", lectureUId).findFirst();
    }

    public String getId() {
        return id;
    }

    public String getLectureUId() {
        return lectureUId;
    }

    public int getSecond() {
        return second;
    }

    public int getTime() {
        return time;
    }

    public long getUserId() {
        return userId;
    }
    public void setLectureUId(String lectureUId) {
        this.lectureUId = lectureUId;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setTime(int time) {
        this.time = time;
    }

}
