package transactions;

import java.util.List;

import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Replaces the stored learn materials of a lecture with the ones the server has answered; does
 * nothing when the lecture is not stored (null).
 */
public final class LearnMaterialsTransaction implements Realm.Transaction {
    private final Lecture lecture;
    private final List<LearnMaterial> learnMaterials;

    public LearnMaterialsTransaction(Lecture lecture, List<LearnMaterial> learnMaterials) {
        this.lecture = lecture;
        this.learnMaterials = learnMaterials;
    }

    @Override
    public void execute(Realm realm) {
        if (lecture == null) {
            return;
        }
        RealmList<LearnMaterial> stored = lecture.getLearnMaterials();
        // The old materials are deleted so replaced ones do not linger.
        stored.deleteAllFromRealm();
        stored.addAll(realm.copyToRealm(learnMaterials));
    }
}
