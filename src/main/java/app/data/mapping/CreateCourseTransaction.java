package app.data.mapping;

import de.selvivo.android.model.Course;

import io.realm.Realm;

/**
 * Stores a course picked from a content list, or merges it into the stored course with the same
 * uId, so the course screen finds it.
 */
public final class CreateCourseTransaction implements Realm.Transaction
{
	public final Course course;

	public CreateCourseTransaction(Course course) {
		this.course = course;
	}

	@Override
	public void execute(Realm realm) {
		Course.updateCourse(this.course);
	}
}
