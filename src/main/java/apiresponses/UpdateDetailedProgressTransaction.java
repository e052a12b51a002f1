/*
 * Passes a Progress to Course.updateDetailedProgress inside a Realm transaction and hands it the
 * transaction's own Realm. If the course is null, the transaction does nothing.
 */
package apiresponses;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.Progress;

import io.realm.Realm;

public final class UpdateDetailedProgressTransaction implements Realm.Transaction {
    public final Course detailedProgress;
    public final Progress progress;

    public UpdateDetailedProgressTransaction(Course course, Progress progress) {
        this.detailedProgress = course;
        this.progress = progress;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        Course course = this.detailedProgress;
        if (course != null) {
            course.updateDetailedProgress(realm, this.progress);
        }
    }
}
