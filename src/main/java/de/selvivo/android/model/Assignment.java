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
    @SerializedName("parentAssignments")
    private RealmList<Assignment> parentAssignments;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getUserAssignmentId() {
        return userAssignmentId;
    }

    public void setUserAssignmentId(int userAssignmentId) {
        this.userAssignmentId = userAssignmentId;
    }

    public boolean isHasAssignment() {
        return hasAssignment;
    }

    public void setHasAssignment(boolean hasAssignment) {
        this.hasAssignment = hasAssignment;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public boolean isCanAssignToOthers() {
        return canAssignToOthers;
    }

    public void setCanAssignToOthers(boolean canAssignToOthers) {
        this.canAssignToOthers = canAssignToOthers;
    }

    public boolean isSelfAssigned() {
        return selfAssigned;
    }

    public void setSelfAssigned(boolean selfAssigned) {
        this.selfAssigned = selfAssigned;
    }

    public RealmList<Assignment> getParentAssignments() {
        return parentAssignments;
    }

    public void setParentAssignments(RealmList<Assignment> parentAssignments) {
        this.parentAssignments = parentAssignments;
    }
}
