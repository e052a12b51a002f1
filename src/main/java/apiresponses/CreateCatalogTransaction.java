/*
 * Writes a Catalog to Realm and, when present, a Category, from metadata gathered for a course
 * listing. The caller shares the id and title as one-element arrays, so a fallback id filled in
 * here is still visible to the caller after the transaction. Writes go to the stored realm field,
 * not to the transaction's parameter.
 */
package apiresponses;

import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;

import io.realm.Realm;

import java.util.List;

public final class CreateCatalogTransaction implements Realm.Transaction {
    /**
     * One-element holder whose index 0 is read here and may be written.
     */
    public final int[] catalogId;
    public final List items;
    public final String[] catalogTitle;
    public final Realm realm;
    public final MetaDatas metaDatas;

    public CreateCatalogTransaction(int[] catalogId, List items, String[] catalogTitle, Realm realm, MetaDatas metaDatas) {
        this.catalogId = catalogId;
        this.items = items;
        this.catalogTitle = catalogTitle;
        this.realm = realm;
        this.metaDatas = metaDatas;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        int[] catalogId = this.catalogId;
        // Falls back to the first item when no catalog id is known yet.
        if (catalogId[0] == 0) {
            List items = this.items;
            if (items != null && !items.isEmpty()) {
                Item item = (Item) items.get(0);
                catalogId[0] = item.getId();
                this.catalogTitle[0] = item.getTitle();
            }
        }
        // Zero still means there is no id, for example after an empty or null item list, so no
        // catalog is created.
        if (catalogId[0] != 0) {
            Catalog.createCatalog(this.realm, catalogId[0], this.catalogTitle[0]);
        }
        MetaDatas metaDatas = this.metaDatas;
        // metaDatas itself must not be null; only its category may be absent, and a category with
        // id 0 counts as absent.
        if (metaDatas.getCategory() != null && metaDatas.getCategory().getId() != 0) {
            Category.createCategory(this.realm, metaDatas.getCategory().getId(), metaDatas.getCategory().getTitle());
        }
    }
}
