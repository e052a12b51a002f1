/*
 * Stores a course's exam and assignment inside a Realm transaction and then saves the course. The
 * exam is copied in as a new object, and hasExam records whether an exam was given. When the
 * assignment's id is 0 it first gets a local id from ApiService.nextLocalId, and its managed copy
 * is linked to the course. A null course makes the transaction do nothing.
 */
package apiresponses;

import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Exam;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

public final class SaveAssignmentExamTransaction implements Realm.Transaction {
    public final ApiService apiService;
    public final Course course;
    public final Exam exam;
    public final Assignment assignment;
    public final Realm realm;

    public SaveAssignmentExamTransaction(ApiService apiService, Course course, Exam exam, Assignment assignment, Realm realm) {
        this.apiService = apiService;
        this.course = course;
        this.exam = exam;
        this.assignment = assignment;
        this.realm = realm;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        this.apiService.getClass();
        Course course = this.course;
        if (course != null) {
            Exam exam = this.exam;
            course.setHasExam(exam != null);
            // A null exam clears both the flag and the link.
            course.setExam(exam != null ? realm.copyToRealm(exam) : null);
            Assignment assignment = this.assignment;
            Assignment savedAssignment;
            // assignment must be non-null whenever course is, because its id is read without a
            // check.
            if (assignment.getId() != 0) {
                savedAssignment = this.realm.copyToRealmOrUpdate(assignment);
            } else {
                // A new assignment needs a local id before it can be stored.
                assignment.setId(ApiService.nextLocalId(this.realm));
                savedAssignment = this.realm.copyToRealmOrUpdate(assignment);
            }
            course.setAssignment(savedAssignment);
            realm.copyToRealmOrUpdate(course);
        }
    }
}
