package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A bookmark list of the user with the courses and lectures put on it.
 */
public class Bookmark extends RealmObject {
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    /** How many courses and lectures the list holds, as the server counts them (its items come with the list). */
    @SerializedName("itemsCount")
    private int itemsCount;
    private RealmList<Course> courses;
    private RealmList<Lecture> lectures;
    /**
     * Marks, on screen only, the lists that hold the item the user is bookmarking.
     */
    @Ignore
    private transient boolean hasBookmarkedItem;

    public Bookmark() {
        this.courses = new RealmList<>();
        this.lectures = new RealmList<>();
    }

    /**
     * Null when no list is stored with that id.
     */
    public static Bookmark getBookmark(Realm realm, int id) {
        return realm.where(Bookmark.class).equalTo("id", Integer.valueOf(id)).findFirst();
    }

    /**
     * Stores the user's bookmark lists as the server sent them: lists already stored are updated
     * and keep their items, new ones are added, and stored lists the server no longer sends are
     * deleted. Opens its own transaction on the default Realm.
     */
    public static void save(List<Bookmark> bookmarks) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                List<Integer> ids = new ArrayList<>();
                for (Bookmark bookmark : bookmarks) {
                    ids.add(bookmark.getId());
                    Bookmark stored = getBookmark(transactionRealm, bookmark.getId());
                    if (stored != null) {
                        stored.update(bookmark);
                    } else {
                        transactionRealm.copyToRealmOrUpdate(bookmark);
                    }
                }
                for (Bookmark stored : new ArrayList<>(transactionRealm.where(Bookmark.class).findAll())) {
                    if (!ids.contains(stored.getId())) {
                        stored.deleteFromRealm();
                    }
                }
            });
        }
    }

    /**
     * Takes the title of bookmark when it has one, and its count; the items stay.
     */
    public void update(Bookmark bookmark) {
        if (bookmark.getTitle() != null) {
            this.title = bookmark.getTitle();
        }
        this.itemsCount = bookmark.getItemsCount();
    }

    /**
     * Replaces the courses of the list, each merged into the stored course first. Opens its own
     * transaction on the default Realm.
     */
    public void updateCourses(List<Course> courses) {
        inTransaction(() -> {
            RealmList<Course> localCourses = new RealmList<>();
            Course.updateCourses(courses, localCourses);
            getCourses().clear();
            getCourses().addAll(localCourses);
        });
    }

    /**
     * Replaces the lectures of the list, each merged into the stored lecture first. Opens its own
     * transaction on the default Realm.
     */
    public void updateLectures(List<Lecture> lectures) {
        inTransaction(() -> {
            RealmList<Lecture> localLectures = Course.updateLocalLectures(lectures);
            getLectures().clear();
            getLectures().addAll(localLectures);
        });
    }

    private static void inTransaction(Runnable runnable) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> runnable.run());
        }
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public RealmList<Course> getCourses() {
        return courses;
    }

    public boolean hasCourses() {
        return courses != null && !courses.isEmpty();
    }

    public RealmList<Lecture> getLectures() {
        return lectures;
    }

    public boolean isHasBookmarkedItem() {
        return hasBookmarkedItem;
    }

    public void setHasBookmarkedItem(boolean hasBookmarkedItem) {
        this.hasBookmarkedItem = hasBookmarkedItem;
    }
}
