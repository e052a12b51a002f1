/*
 * Swaps a lecture's progress for a new one inside a Realm transaction. It first deletes the old
 * progress together with the finish-definition, questions, reviews and video objects that progress
 * points to. It then stores the new progress and links the managed copy to the lecture.
 */
package apiresponses;

import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Progress;

import io.realm.ImportFlag;
import io.realm.Realm;

public final class ReplaceProgressTransaction implements Realm.Transaction {
    public final Lecture lecture;
    public final Realm realm;
    public final Progress progress;

    public ReplaceProgressTransaction(Lecture lecture, Realm realm, Progress progress) {
        this.lecture = lecture;
        this.realm = realm;
        this.progress = progress;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        Lecture lecture = this.lecture;
        // The children are deleted before the parent because the progress getters can no longer be
        // read once the progress itself is deleted.
        if (lecture.getProgress() != null) {
            if (lecture.getProgress().getFinishDefinition() != null) {
                lecture.getProgress().getFinishDefinition().deleteFromRealm();
            }
            if (lecture.getProgress().getQuestions() != null) {
                lecture.getProgress().getQuestions().deleteFromRealm();
            }
            if (lecture.getProgress().getReviews() != null) {
                lecture.getProgress().getReviews().deleteFromRealm();
            }
            if (lecture.getProgress().getVideo() != null) {
                lecture.getProgress().getVideo().deleteFromRealm();
            }
            lecture.getProgress().deleteFromRealm();
        }
        // An empty flag array means copyToRealmOrUpdate runs with its default import behaviour.
        ImportFlag[] importFlagArr = new ImportFlag[0];
        lecture.setProgress(this.realm.copyToRealmOrUpdate(this.progress, importFlagArr));
    }
}
