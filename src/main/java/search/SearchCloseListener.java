package search;

import de.selvivo.android.model.Course;

import io.realm.Realm;

/**
 * Stores the given course, or updates the stored one with the same uid, inside a transaction.
 */
public final class SearchCloseListener implements Realm.Transaction {
    private final Course course;

    public SearchCloseListener(Course course) {
        this.course = course;
    }

    @Override
    public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(this.course);
    }
}
