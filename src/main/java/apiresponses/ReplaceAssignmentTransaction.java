/*
 * Replaces a lecture's assignment inside a Realm transaction. The old assignment is deleted, the
 * new one is stored and linked to the lecture, and the lecture is saved again. An assignment that
 * arrives with id 0 first gets a fresh local id from ApiService.nextLocalId.
 */
package apiresponses;

import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

public final class ReplaceAssignmentTransaction implements Realm.Transaction {
    public final ApiService apiService;
    public final Lecture lecture;
    public final Assignment assignment;
    public final Realm realm;

    public ReplaceAssignmentTransaction(ApiService apiService, Lecture lecture, Assignment assignment, Realm realm) {
        this.apiService = apiService;
        this.lecture = lecture;
        this.assignment = assignment;
        this.realm = realm;
    }

    @Override
    public final void execute(Realm realm) {
        // Throws NullPointerException if apiService is null, before the lecture is touched.
        this.apiService.getClass();
        Lecture lecture = this.lecture;
        if (lecture.getAssignment() != null) {
            // The old assignment is removed from Realm, not just unlinked.
            lecture.getAssignment().deleteFromRealm();
        }
        Assignment assignment = this.assignment;
        Assignment savedAssignment;
        if (assignment.getId() != 0) {
            savedAssignment = this.realm.copyToRealmOrUpdate(assignment);
        } else {
            // A new assignment needs a local id before it can be stored.
            assignment.setId(ApiService.nextLocalId(this.realm));
            savedAssignment = this.realm.copyToRealmOrUpdate(assignment);
        }
        // The managed copy returned above is what gets linked, not the object that was passed in.
        lecture.setAssignment(savedAssignment);
        realm.copyToRealmOrUpdate(lecture);
    }
}
