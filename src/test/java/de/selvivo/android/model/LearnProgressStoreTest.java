/*
 * Pins down the Realm behaviour that saving and syncing learning progress rely on, using the app's
 * own setup. Each test first sets up the content provider, which initializes Realm, then
 * RealmConfigurator.configure with a user id makes that user's Realm the default. save persists an
 * unmanaged LearnProgress and returns the managed copy through a list, because a lambda cannot
 * assign a local variable. The tests cover lookup by id, upsert by primary key, rollback of a
 * transaction that throws, separate stores per user, writes outside a transaction, deep detached
 * copies and results that follow commits.
 */
package de.selvivo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.di.factories.RealmConfigurator;

import de.selvivo.android.dao.model.datasync.LearnProgressContentProvider;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The store rules that saving and syncing learning progress rest on: the app's lookup by id, upserts by
 * primary key, transactions that fail, detached copies and results that follow commits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LearnProgressStoreTest {
    private Realm realm;

    @Before
    public void openUserRealm() {
        // The app's content provider starts Realm before anything asks for an instance; the user's Realm is
        // then made the default, as after a log-in.
        Robolectric.setupContentProvider(LearnProgressContentProvider.class);
        // The user id 42 selects this user's Realm; the per-user test switches to 7 and back.
        RealmConfigurator.configure("42");
        realm = Realm.getDefaultInstance();
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    private LearnProgress save(String lectureUId, int second) {
        LearnProgress progress = new LearnProgress();
        progress.setLectureUId(lectureUId);
        progress.setSecond(second);
        List<LearnProgress> stored = new ArrayList<>();
        // The single-element list carries the managed copy out of the lambda.
        realm.executeTransaction(r -> stored.add(r.copyToRealmOrUpdate(progress)));
        return stored.get(0);
    }

    @Test
    public void findsStoredProgressById() {
        LearnProgress first = save("l_1", 10);
        save("l_2", 20);

        // first.getId() is the id LearnProgress assigned itself before the copy, as save never
        // sets one.
        LearnProgress found = LearnProgress.getLearnProgress(realm, first.getId());
        assertSame(first, found);
        assertEquals("l_1", found.getLectureUId());
        // An unknown id returns null rather than throwing.
        assertNull(LearnProgress.getLearnProgress(realm, "no such id"));
    }

    @Test
    public void upsertUpdatesTheRowWithTheSameIdAndAddsOthers() {
        LearnProgress stored = save("l_1", 10);
        // The detached copy keeps the primary key, so editing it changes nothing stored until it
        // is upserted again.
        LearnProgress edited = realm.copyFromRealm(stored);
        edited.setSecond(95);

        // Upserting an object whose key is already stored updates that row and returns the same
        // managed object.
        realm.executeTransaction(r -> assertSame(stored, r.copyToRealmOrUpdate(edited)));
        save("l_2", 5);

        assertEquals(95, LearnProgress.getLearnProgress(realm, stored.getId()).getSecond());
        // Two rows: the upsert of l_1 added none, the save of l_2 added one.
        assertEquals(2, realm.where(LearnProgress.class).findAll().size());
    }

    @Test
    public void failedTransactionLeavesTheStoreAsItWas() {
        LearnProgress stored = save("l_1", 10);
        try {
            // The transaction updates, inserts and deletes before throwing, so the rollback must
            // undo all three kinds of write.
            realm.executeTransaction(r -> {
                stored.setSecond(99);
                r.copyToRealmOrUpdate(new LearnProgress());
                stored.deleteFromRealm();
                throw new IllegalStateException("sync failed");
            });
            fail();
        } catch (IllegalStateException expected) {
            // executeTransaction cancels the write and rethrows the same exception.
            assertEquals("sync failed", expected.getMessage());
        }

        assertTrue(stored.isValid());
        assertEquals(10, stored.getSecond());
        assertEquals(1, realm.where(LearnProgress.class).findAll().size());
    }

    @Test
    public void eachUserHasAStoreOfItsOwn() {
        LearnProgress stored = save("l_1", 10);

        // Switching the default to user 7 opens another store, where the id saved for user 42 is
        // unknown.
        RealmConfigurator.configure("7");
        try (Realm other = Realm.getDefaultInstance()) {
            assertNull(LearnProgress.getLearnProgress(other, stored.getId()));
        }
        // Switching back to 42 must find the row saved before the switch.
        RealmConfigurator.configure("42");
        try (Realm again = Realm.getDefaultInstance()) {
            assertSame(stored, LearnProgress.getLearnProgress(again, stored.getId()));
        }
    }

    @Test
    public void writesNeedATransaction() {
        try {
            // Writing outside a transaction throws and stores nothing.
            realm.copyToRealmOrUpdate(new LearnProgress());
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(realm.where(LearnProgress.class).findAll().isEmpty());
        }
    }

    @Test
    public void copyFromRealmDetachesLinkedListsToo() {
        Media media = new Media();
        media.setSelected(true);
        LectureContent content = new LectureContent();
        content.setLectureMedia(new RealmList<>());
        content.getLectureMedia().add(media);
        List<LectureContent> stored = new ArrayList<>();
        realm.executeTransaction(r -> stored.add(r.copyToRealmOrUpdate(content)));

        // copyFromRealm copies the linked media list and its objects too, so the copy shares
        // nothing with the stored rows.
        LectureContent copy = realm.copyFromRealm(stored.get(0));
        copy.getLectureMedia().get(0).setSelected(false);
        // Both edits act only on the copy: the stored list keeps its one selected media.
        copy.getLectureMedia().clear();

        assertEquals(1, stored.get(0).getLectureMedia().size());
        assertTrue(stored.get(0).getLectureMedia().get(0).isSelected());
        assertEquals(1, realm.where(Media.class).equalTo("isSelected", true).findAll().size());
    }

    @Test
    public void resultsAndListenersFollowCommits() {
        // A live result sorted by second ascending, which updates as commits happen.
        RealmResults<LearnProgress> all = realm.where(LearnProgress.class).sort("second").findAll();
        // A one-element array, as the listener lambda cannot change a local int.
        int[] calls = {0};
        all.addChangeListener((results, changes) -> calls[0]++);

        save("l_1", 30);
        LearnProgress early = save("l_2", 5);
        // Change notifications arrive through the main looper, so idling delivers one call for
        // each of the two commits.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, calls[0]);
        // Sorted by second, the row at 5 comes before the one at 30.
        assertSame(early, all.first());
        realm.executeTransaction(r -> early.deleteFromRealm());
        // The result shrinks right after the same thread's commit, without idling the looper.
        assertEquals(1, all.size());
        assertFalse(early.isValid());
    }
}
