/*
 * Tests Bookmark.save and BookmarkListRenameListener against a fresh default Realm for each test.
 * Saving a list payload updates stored bookmark lists by id, keeps the lectures linked to a list
 * that survives and deletes lists absent from the payload. The listener path stores a list the
 * server sends even when no row with its id exists yet.
 */
package de.selvivo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sync.BookmarkListRenameListener;

/** The user's bookmark lists as the server lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookmarkTest {
    private Realm realm;

    @Before
    public void setUp() {
        // A new Realm file per test, so ids 1 to 3 never meet rows from another test.
        realm = RealmTestSupport.freshDefaultRealm();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private static List<Bookmark> lists(String json) {
        // The TypeToken keeps the element type that erasure would lose, so Gson builds Bookmark
        // objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<Bookmark>>() { }.getType());
    }

    @Test
    public void savingTheListsRenamesKeepsTheirLecturesAndDropsDeletedLists() {
        Bookmark.save(lists("[{\"id\":1,\"title\":\"Exam\"},{\"id\":2,\"title\":\"Later\"}]"));
        realm.executeTransaction(r -> {
            Lecture lecture = new Lecture();
            lecture.setUId("l_5");
            // The lecture link is added inside the transaction, to the managed copy that
            // copyToRealmOrUpdate returns.
            Bookmark.getBookmark(r, 1).getLectures().add(r.copyToRealmOrUpdate(lecture));
        });

        // The second payload renames list 1 and omits list 2, which save must then remove.
        Bookmark.save(lists("[{\"id\":1,\"title\":\"Finals\"}]"));

        Bookmark kept = Bookmark.getBookmark(realm, 1);
        assertEquals("Finals", kept.getTitle());
        // The lecture linked before the second save is still the first of list 1, so save keeps a
        // surviving list's lectures.
        assertEquals("l_5", kept.getLectures().get(0).getUId());
        assertNull(Bookmark.getBookmark(realm, 2));
    }

    @Test
    public void aListTheServerSendsThatIsNotStoredYetIsSaved() throws Exception {
        // Id 3 was never saved before, so this response must create the list rather than only
        // rename it.
        new BookmarkListRenameListener().onResponse(new JSONObject("{\"id\":3,\"title\":\"Cardiology\"}"));

        assertEquals("Cardiology", Bookmark.getBookmark(realm, 3).getTitle());
    }
}
