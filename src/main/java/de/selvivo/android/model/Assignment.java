/*
 * Maps an assignment from the server JSON into a Realm object keyed by id. The parent assignments
 * it belongs to are stored as further rows of the same type.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An assignment of a course or lecture to the user, set by the user or by someone else, with its due
 * date and status.
 */
public class Assignment extends RealmObject {
    @PrimaryKey
    @SerializedName("id")
    private int id;
    /**
     * The only snake_case key here. courseId and canAssignToOthers are parsed and stored but have
     * no getter.
     */
    @SerializedName("course_id")
    private int courseId;
    @SerializedName("userAssignmentId")
    private int userAssignmentId;
    @SerializedName("hasAssignment")
    private boolean hasAssignment;
    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private String title;
    @SerializedName("dueDate")
    private String dueDate;
    @SerializedName("canAssignToOthers")
    private boolean canAssignToOthers;
    @SerializedName("selfAssigned")
    private boolean selfAssigned;
    /**
     * Parents are Assignment rows too. With Realm's copyToRealmOrUpdate, a parent whose id is
     * already stored updates and reuses that row instead of adding a second one.
     */
    @SerializedName("parentAssignments")
    private RealmList<Assignment> parentAssignments;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserAssignmentId() {
        return userAssignmentId;
    }

    public boolean isHasAssignment() {
        return hasAssignment;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getDueDate() {
        return dueDate;
    }

    public boolean isSelfAssigned() {
        return selfAssigned;
    }

    public RealmList<Assignment> getParentAssignments() {
        return parentAssignments;
    }
}
