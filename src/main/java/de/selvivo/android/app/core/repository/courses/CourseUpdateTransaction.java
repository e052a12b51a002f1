/*
 * A Realm write transaction that applies updatedCourse onto course, inserts or updates course in
 * the stored realm, and writes the result into a one-slot array the caller passed in.
 */
package de.selvivo.android.app.core.repository.courses;

import de.selvivo.android.model.Course;

import io.realm.Realm;

public final class CourseUpdateTransaction implements Realm.Transaction {
    public final Course course;
    public final Realm realm;
    public final Course updatedCourse;
    public final Course[] resultHolder;

    public CourseUpdateTransaction(Course course, Realm realm, Course updatedCourse, Course[] resultHolder) {
        this.course = course;
        this.realm = realm;
        this.updatedCourse = updatedCourse;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void execute(Realm realm) {
        course.update(this.realm, updatedCourse);
        this.realm.copyToRealmOrUpdate(course);
        // copyFromRealm yields a detached, unmanaged copy, which the caller can still read after
        // the realm is closed.
        resultHolder[0] = this.realm.copyFromRealm(course);
    }
}
