package selvivo.sync;

import de.selvivo.android.model.AnswerSubmission;

import io.realm.Realm;

/**
 * The sync adapter's transaction. Kind 3, the only one
 * the app starts, removes an answer submission once the server has saved it, so that the next
 * sync does not send it again.
 */
public final class DeleteAnswerSubmissionTransaction implements Realm.Transaction {
    public final Object target;
    public final int kind;

    public DeleteAnswerSubmissionTransaction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // io.realm.Realm.Transaction
    public void execute(Realm realm) {
        ((AnswerSubmission) this.target).deleteFromRealm();
    }
}
