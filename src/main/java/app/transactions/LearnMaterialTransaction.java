package app.transactions;

import de.selvivo.android.model.LearnMaterial;

import io.realm.Realm;

/**
 * Writes a learning material's download state inside a Realm transaction. State 1 marks it as
 * preparing, while its download URL is requested.
 */
public final class LearnMaterialTransaction implements Realm.Transaction {
    public final LearnMaterial item;
    public final int state;

    public LearnMaterialTransaction(LearnMaterial item, int state) {
        this.item = item;
        this.state = state;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        if (this.state == 1) {
            this.item.setPreparing(true);
        }
    }
}
