package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * A comment in the discussion of a lecture, with its replies. Like Note, it has a local id and
 * the server's uid, which stays 0 until the server has stored it; the sync sends comments that
 * are not synchronized.
 */
public class Comment extends RealmObject {
    @PrimaryKey
    private String id;
    @Expose
    @SerializedName("uid")
    private int uid;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * In seconds since the epoch.
     */
    @Expose
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("authorUid")
    private String authorUid;
    @SerializedName("authorNames")
    private String authorNames;
    @SerializedName("replies")
    private RealmList<Comment> replies;
    private boolean isSynchronized;
    private boolean forDeletion;
    private boolean isExpanded;
    @LinkingObjects("comments")
    private RealmResults<Lecture> lectures;

    public Comment() {
        this.id = UUID.randomUUID().toString();
        this.replies = new RealmList<>();
    }

    /**
     * Matches the local id; null when nothing matches.
     */
    public static Comment getComment(Realm realm, String id) {
        return realm.where(Comment.class).equalTo("id", id).findFirst();
    }

    /**
     * Matches the server's uid; null when nothing matches.
     */
    public static Comment getComment(Realm realm, int uid) {
        return realm.where(Comment.class).equalTo("uid", Integer.valueOf(uid)).findFirst();
    }

    /**
     * Merges the comment the server returned into the stored one with the local id, or stores it
     * when there is none. Opens its own transaction on the default Realm.
     */
    public static void update(String id, Comment comment) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                Comment stored = getComment(transactionRealm, id);
                if (stored != null) {
                    stored.update(comment);
                } else {
                    comment.setSynchronized(true);
                    transactionRealm.copyToRealmOrUpdate(comment);
                }
            });
        }
    }

    /**
     * A uid of 0 and a null content keep the stored values. The comment is marked synchronized.
     */
    public void update(Comment comment) {
        if (comment.getUid() != 0) {
            setUid(comment.getUid());
        }
        if (comment.getContent() != null) {
            setContent(comment.getContent());
        }
        setSynchronized(true);
    }

    public String getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getAuthorUid() {
        return authorUid;
    }

    public void setAuthorUid(String authorUid) {
        this.authorUid = authorUid;
    }

    public String getAuthorNames() {
        return authorNames;
    }

    public void setAuthorNames(String authorNames) {
        this.authorNames = authorNames;
    }

    public RealmList<Comment> getReplies() {
        return replies;
    }

    public boolean hasReplies() {
        return replies != null && !replies.isEmpty();
    }

    public int getRepliesCount() {
        return replies != null ? replies.size() : 0;
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }

    public void setSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public boolean isForDeletion() {
        return forDeletion;
    }

    public void setForDeletion(boolean forDeletion) {
        this.forDeletion = forDeletion;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
    }

    /**
     * The first lecture whose comment list holds this comment, or null.
     */
    public Lecture getLecture() {
        return (lectures == null || lectures.isEmpty()) ? null : lectures.first();
    }
}
