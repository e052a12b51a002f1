/*
 * A Realm write transaction that calls update on the course with itself, inserts or updates it in
 * the stored realm, and hands the course back through a one-slot array the caller passed in.
 */
package de.selvivo.android.app.core.repository.courses;

import de.selvivo.android.model.Course;

import io.realm.Realm;

public final class CourseSaveTransaction implements Realm.Transaction {
    public final Course course;
    public final Realm realm;
    public final Course[] resultHolder;

    public CourseSaveTransaction(Course course, Realm realm, Course[] resultHolder) {
        this.course = course;
        this.realm = realm;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void execute(Realm realm) {
        course.update(this.realm, course);
        this.realm.copyToRealmOrUpdate(course);
        // Stores the argument object, not the managed object that copyToRealmOrUpdate returns.
        resultHolder[0] = course;
    }
}
