/*
 * Realm-persisted user note with its JSON fields, local sync and deletion flags, and static
 * helpers that load and write notes. Notes are looked up by their UUID primary key or by the
 * numeric uid, and changes are merged through update(Note), which copies only set values and marks
 * the note synchronized. insertOrReplace and update(String, Note) open the default Realm and close
 * it when done. The other static helpers write with the Realm they are given, so the caller must
 * already be inside a write transaction.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.app.core.repository.bookmarks.BookmarkTransaction;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_NoteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import transactions.NoteUpdateTransaction;

import java.util.List;
import java.util.UUID;

public class Note extends RealmObject implements de_selvivo_android_model_NoteRealmProxyInterface {
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("createdAt")
    private long createdAt;
    /**
     * Local flag with no JSON mapping, read and written only through isForDeletion and
     * setForDeletion.
     */
    private boolean forDeletion;
    /**
     * Random UUID assigned in the constructor; getNote(Realm, String) and copyToRealmOrUpdate
     * match notes on this key.
     */
    @PrimaryKey
    private String id;
    private boolean isExpanded;
    @Expose
    @SerializedName("isRetrievalPractice")
    private Boolean isRetrievalPractice;
    private boolean isSynchronized;
    private long lastModifiedAt;
    /**
     * Query results of lectures linked to this note; getLecture reads the first of them.
     */
    private RealmResults<Lecture> lectures;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("time")
    private String time;
    /**
     * Numeric id that update(Note) treats as unset when 0; getNote(Realm, int) searches on it.
     */
    @SerializedName("uid")
    private int uid;

    public Note() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The lectures results start as null; getLecture returns null in that case.
        realmSet$id(UUID.randomUUID().toString());
        realmSet$lectures(null);
    }

    public int getUid() {
        return realmGet$uid();
    }

    public void setUid(int uid) {
        realmSet$uid(uid);
    }

    public String getId() {
        return realmGet$id();
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    /**
     * A missing (null) stored flag reads as false, so callers always get a non-null Boolean.
     */
    public Boolean isRetrievalPractice() {
        return Boolean.valueOf(realmGet$isRetrievalPractice() != null && realmGet$isRetrievalPractice().booleanValue());
    }

    public void setRetrievalPractice(Boolean bool) {
        realmSet$isRetrievalPractice(bool);
    }

    public boolean isExpanded() {
        return realmGet$isExpanded();
    }

    public void setExpanded(boolean isExpanded) {
        realmSet$isExpanded(isExpanded);
    }

    public boolean isForDeletion() {
        return realmGet$forDeletion();
    }

    public void setForDeletion(boolean forDeletion) {
        realmSet$forDeletion(forDeletion);
    }

    public boolean isSynchronized() {
        return realmGet$isSynchronized();
    }

    public void setSynchronized(boolean isSynchronized) {
        realmSet$isSynchronized(isSynchronized);
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(long createdAt) {
        realmSet$createdAt(createdAt);
    }

    /**
     * Returns null when there are no linked lectures, otherwise the first entry of the results.
     */
    public Lecture getLecture() {
        return (realmGet$lectures() == null || realmGet$lectures().isEmpty()) ? null : (Lecture) realmGet$lectures().first();
    }

    public String realmGet$content() {
        return this.content;
    }

    public long realmGet$createdAt() {
        return this.createdAt;
    }

    public boolean realmGet$forDeletion() {
        return this.forDeletion;
    }

    public String realmGet$id() {
        return this.id;
    }

    public boolean realmGet$isExpanded() {
        return this.isExpanded;
    }

    public Boolean realmGet$isRetrievalPractice() {
        return this.isRetrievalPractice;
    }

    public boolean realmGet$isSynchronized() {
        return this.isSynchronized;
    }

    public long realmGet$lastModifiedAt() {
        return this.lastModifiedAt;
    }

    public RealmResults realmGet$lectures() {
        return this.lectures;
    }

    public int realmGet$position() {
        return this.position;
    }

    public String realmGet$time() {
        return this.time;
    }

    public int realmGet$uid() {
        return this.uid;
    }

    public void realmSet$content(String value) {
        this.content = value;
    }

    public void realmSet$createdAt(long value) {
        this.createdAt = value;
    }

    public void realmSet$forDeletion(boolean value) {
        this.forDeletion = value;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public void realmSet$isExpanded(boolean value) {
        this.isExpanded = value;
    }

    public void realmSet$isRetrievalPractice(Boolean bool) {
        this.isRetrievalPractice = bool;
    }

    public void realmSet$isSynchronized(boolean value) {
        this.isSynchronized = value;
    }

    public void realmSet$lastModifiedAt(long value) {
        this.lastModifiedAt = value;
    }

    public void realmSet$lectures(RealmResults realmResults) {
        this.lectures = realmResults;
    }

    public void realmSet$position(int value) {
        this.position = value;
    }

    public void realmSet$time(String value) {
        this.time = value;
    }

    public void realmSet$uid(int value) {
        this.uid = value;
    }

    /**
     * Merges the note into itself and writes it with insertOrUpdate; the given Realm must be in a
     * write transaction.
     */
    public static void updateAndInsert(Note note, Realm realm) {
        updateAndInsertTransaction(note, realm);
    }

    // Replaces all notes of the lecture with the given ones, marked as synchronized
    private static void replaceNotesTransaction(Lecture lecture, List<Note> notes, Realm realm, Realm realm2) {
        // Deletes the existing notes from the database, not only from the list, so the replacement
        // leaves no stale notes behind.
        if (lecture.getNotes() != null && !lecture.getNotes().isEmpty()) {
            lecture.getNotes().deleteAllFromRealm();
        }
        RealmList<Note> realmList = new RealmList<>();
        for (Note note : notes) {
            note.setSynchronized(true);
            // Each note is flagged synchronized before copying, and the managed copy that
            // copyToRealmOrUpdate returns is what goes into the list.
            realmList.add(realm2.copyToRealmOrUpdate(note));
        }
        lecture.setNotes(realmList);
        // The Realm passed to executeTransaction's callback is the same instance as realm, so this
        // write is part of the same transaction.
        realm.copyToRealmOrUpdate(lecture);
    }

    /**
     * The lecture is looked up before the transaction starts; the try-with-resources closes the
     * Realm after the transaction returns.
     */
    public static void insertOrReplace(List<Note> notes, String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, lectureUid);
            realm.executeTransaction(realm2 -> replaceNotesTransaction(lecture, notes, realm, realm2));
        }
    }

    public static void updateAndCopy(Note note, Note note2, Realm realm) {
        updateAndCopyTransaction(note, note2, realm);
    }

    /**
     * Since the note is merged from itself, the only value that changes is isSynchronized, which
     * becomes true before insertOrUpdate writes it.
     */
    private static void updateAndInsertTransaction(Note note, Realm realm) {
        note.update(note);
        realm.insertOrUpdate(note);
    }

    /**
     * Copies only set values, so a partial update keeps the existing ones: for example, a source
     * with uid 0, time null and content "x" changes only content. The note is always marked
     * synchronized.
     */
    public void update(Note note) {
        if (note.getUid() != 0) {
            setUid(note.getUid());
        }
        if (note.getTime() != null) {
            setTime(note.getTime());
        }
        if (note.getContent() != null) {
            setContent(note.getContent());
        }
        setSynchronized(true);
    }

    /**
     * With a note stored under the id, it runs NoteUpdateTransaction on that note and the given
     * one; otherwise it runs BookmarkTransaction with the given note and 1.
     */
    public static void update(String id, Note note) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Note note2 = getNote(realm, id);
            if (note2 != null) {
                realm.executeTransaction(new NoteUpdateTransaction(note2, note));
            } else {
                realm.executeTransaction(new BookmarkTransaction(note, 1));
            }
        }
    }

    /**
     * Returns null when no note has this id.
     */
    public static Note getNote(Realm realm, String id) {
        return (Note) realm.where(Note.class).equalTo("id", id).findFirst();
    }

    /**
     * The target note takes note2's set values and is marked synchronized, then
     * copyToRealmOrUpdate writes it, which needs an open write transaction.
     */
    private static void updateAndCopyTransaction(Note note, Note note2, Realm realm) {
        note.update(note2);
        realm.copyToRealmOrUpdate(note);
    }

    /**
     * Searches on the numeric uid field, boxed for the query, and returns null when no note
     * matches.
     */
    public static Note getNote(Realm realm, int i) {
        return (Note) realm.where(Note.class).equalTo("uid", Integer.valueOf(i)).findFirst();
    }
}
