/*
 * Stores a learning objective's id and text in Realm, and offers a helper that replaces a
 * lecture's whole objective list.
 */
package de.selvivo.android.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The model object containing data structures for learning objectives.
 */
public class LearningObjective extends RealmObject {

    @SerializedName("id")
    private int id;

    @SerializedName("text")
    private String text;

    public LearningObjective() {

    }

    /**
     * Finds the lecture before the transaction by converting lectureId with Lecture.getLuid.
     * Inside the transaction the old objectives are deleted from Realm, each new one is copied in,
     * and the lecture is saved with the new list, so an empty input leaves the lecture with none.
     */
    public static void insertOrReplace(List<LearningObjective> learningObjectives, int lectureId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture l = Lecture.getLecture(realm, Lecture.getLuid(lectureId));

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    if (l.getLearningObjectives() != null && !l.getLearningObjectives().isEmpty()) {
                        l.getLearningObjectives().deleteAllFromRealm();
                    }

                    RealmList<LearningObjective> list = new RealmList<>();
                    for (LearningObjective objective : learningObjectives) {
                        // copyToRealm stores each objective as a new managed row, because the
                        // class has no primary key to match against.
                        list.add(r.copyToRealm(objective));
                    }
                    l.setLearningObjectives(list);

                    realm.copyToRealmOrUpdate(l);
                }
            });
        }
    }

    public String getText() {
        return text;
    }
}
