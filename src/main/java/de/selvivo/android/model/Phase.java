/*
 * Realm-persisted phase of a hierarchy that holds sub-phases and courses and is filled from JSON
 * through the @Expose fields. update(Phase, int) merges scalar values from another phase and sets
 * its position. update(List) replaces the course list using Course.updateCourses. Reads and writes
 * go through realmGet$/realmSet$ so a managed proxy stores them in the database.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_PhaseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class Phase extends RealmObject implements de_selvivo_android_model_PhaseRealmProxyInterface {
    private RealmList<Course> courses;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Gson accepts either the key "default" or "hasChildren" for this flag.
     */
    @Expose
    @SerializedName(alternate = {"hasChildren"}, value = "default")
    private boolean isDefault;
    @Expose
    @SerializedName("normalizedTitle")
    private String normalizedTitle;
    /**
     * Exposed without a custom name, so JSON uses "order"; update(Phase, int) overwrites it with
     * the position it is given.
     */
    @Expose
    private int order;
    /**
     * Query results of parent phases; the constructor sets them to null.
     */
    private RealmResults<Phase> parents;
    @Expose
    @SerializedName("subPhases")
    private RealmList<Phase> phases;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Primary key taken from the JSON key "id".
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private int uid;

    /**
     * Both lists start empty so that getPhases and getCourses return non-null lists on a new
     * unmanaged phase.
     */
    public Phase() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$phases(new RealmList());
        realmSet$parents(null);
        realmSet$courses(new RealmList());
    }

    /**
     * isDefault is always copied, even when false, while description, normalizedTitle and title
     * are copied only when non-null. For example, merging a phase with title "A" and description
     * null at position 2 sets title "A", keeps the old description and sets order 2.
     */
    public void update(Phase phase, int i) {
        setDefault(phase.isDefault());
        if (phase.getDescription() != null) {
            setDescription(phase.getDescription());
        }
        if (phase.getNormalizedTitle() != null) {
            setNormalizedTitle(phase.getNormalizedTitle());
        }
        if (phase.getTitle() != null) {
            setTitle(phase.getTitle());
        }
        setOrder(i);
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public int getUid() {
        return realmGet$uid();
    }

    public void setUid(int uid) {
        realmSet$uid(uid);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getNormalizedTitle() {
        return realmGet$normalizedTitle();
    }

    public void setNormalizedTitle(String normalizedTitle) {
        realmSet$normalizedTitle(normalizedTitle);
    }

    public RealmList<Phase> getPhases() {
        return realmGet$phases();
    }

    public boolean isDefault() {
        return realmGet$isDefault();
    }

    public RealmList<Course> getCourses() {
        return realmGet$courses();
    }

    public RealmList realmGet$courses() {
        return this.courses;
    }

    public String realmGet$description() {
        return this.description;
    }

    public boolean realmGet$isDefault() {
        return this.isDefault;
    }

    public String realmGet$normalizedTitle() {
        return this.normalizedTitle;
    }

    public int realmGet$order() {
        return this.order;
    }

    public RealmList realmGet$phases() {
        return this.phases;
    }

    public String realmGet$title() {
        return this.title;
    }

    public int realmGet$uid() {
        return this.uid;
    }

    public void realmSet$courses(RealmList realmList) {
        this.courses = realmList;
    }

    public void realmSet$description(String value) {
        this.description = value;
    }

    public void realmSet$isDefault(boolean value) {
        this.isDefault = value;
    }

    public void realmSet$normalizedTitle(String value) {
        this.normalizedTitle = value;
    }

    public void realmSet$order(int value) {
        this.order = value;
    }

    public void realmSet$parents(RealmResults realmResults) {
        this.parents = realmResults;
    }

    public void realmSet$phases(RealmList realmList) {
        this.phases = realmList;
    }

    public void realmSet$title(String value) {
        this.title = value;
    }

    public void realmSet$uid(int value) {
        this.uid = value;
    }

    /**
     * Course.updateCourses fills a fresh list first; then the existing course list is cleared and
     * refilled in place, so its reference stays the same. On a managed phase this must run inside
     * a write transaction.
     */
    public void update(List<Course> courses) {
        RealmList realmList = new RealmList();
        Course.updateCourses(courses, realmList);
        getCourses().clear();
        getCourses().addAll(realmList);
    }

    public void setDefault(boolean isDefault) {
        realmSet$isDefault(isDefault);
    }
}
