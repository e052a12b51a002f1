/*
 * Tests Catalog.updateCategories, which merges categories parsed from the server into the
 * catalog's stored ones. A catalog and a category with an old title are stored first; an incoming
 * unmanaged category with the same uid is then merged inside a transaction. The checks require
 * that the stored object is kept, its title updated and its parent catalog set.
 */
package de.selvivo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.google.gson.Gson;

import io.realm.Realm;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The library's catalogs and their categories, kept in Realm between visits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatalogTest {
    private Realm realm;

    @Before
    public void setUp() {
        realm = RealmTestSupport.freshDefaultRealm();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    @Test
    public void categoriesFromTheServerAreMergedIntoTheStoredOnes() {
        realm.executeTransaction(r -> {
            Catalog.createCatalog(r, 3, "Anatomy");
            Category.createCategory(r, 30, "Old title");
        });
        // Captured before the merge, so the identity check below can tell a kept object from a
        // replaced one.
        Category stored = realm.where(Category.class).equalTo("uid", 30).findFirst();
        // Gson yields an unmanaged Category; the merge matches it to the stored row 30 by uid.
        Category incoming = new Gson().fromJson("{\"id\":30,\"title\":\"Heart\",\"hasChildren\":true}", Category.class);

        // updateCategories writes to managed objects, so it runs inside a transaction.
        realm.executeTransaction(r -> r.where(Catalog.class).equalTo("uid", 3).findFirst()
                .updateCategories(Collections.singletonList(incoming)));

        Catalog catalog = realm.where(Catalog.class).equalTo("uid", 3).findFirst();
        // Identity check: the catalog's list holds the stored category rather than a new copy of
        // the incoming one.
        assertSame(stored, catalog.getCategories().get(0));
        assertEquals("Heart", stored.getTitle());
        // The merge also sets the back link from the category to its catalog.
        assertSame(catalog, stored.getParentCatalog());
    }
}
