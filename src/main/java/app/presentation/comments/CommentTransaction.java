/*
 * Realm transaction whose kind picks the action: kind 0 toggles a comment's expanded state via
 * CommentAdapter.toggleExpanded, any other kind updates a catalog's categories and writes it with
 * copyToRealmOrUpdate.
 */
package app.presentation.comments;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Comment;

import io.realm.Realm;

import java.util.List;

public final class CommentTransaction implements Realm.Transaction {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order differs from the field order: first comes before kind.
     */
    public CommentTransaction(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void execute(Realm realm) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (kind) {
            case 0:
                CommentAdapter.toggleExpanded(
                        (CommentAdapter) first,
                        (RecyclerView.ViewHolder) second,
                        (Comment) third);
                return;
            default:
                // Any kind other than 0 expects a Catalog, a List of categories and a Realm, in
                // that order; a mismatch throws ClassCastException.
                Catalog catalog = (Catalog) first;
                List categories = ((List) second);
                // The catalog is written through this Realm from third, not through the realm
                // passed to execute.
                Realm realm2 = (Realm) third;

                catalog.updateCategories(categories);
                realm2.copyToRealmOrUpdate(catalog);
                return;
        }
    }
}
