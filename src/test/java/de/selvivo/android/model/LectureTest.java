/*
 * Tests Lecture's helpers against a fresh default Realm. getLuid turns a numeric id into the
 * l_-prefixed uid, which getLecture looks up and getUidLong turns back into a number. saveAll
 * merges server lectures into stored rows, getNotesList filters and orders notes, and isAccessible
 * depends on the purchasable state.
 */
package de.selvivo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lecture record the video lecture, downloads and quizzes read from Realm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LectureTest {
    private Realm realm;

    @Before
    public void setUp() {
        realm = RealmTestSupport.freshDefaultRealm();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private static Lecture lecture(String uId, String title) {
        Lecture lecture = new Lecture();
        lecture.setUId(uId);
        lecture.setTitle(title);
        return lecture;
    }

    @Test
    public void getLectureFindsTheLectureStoredUnderItsLuid() {
        // The int overload of getLuid gives the uid the lecture is stored under, l_42.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(lecture(Lecture.getLuid(42), "Heart")));

        assertEquals("l_42", Lecture.getLuid("42"));
        // The prefix is added only once, so an id that already has it comes back unchanged.
        assertEquals("l_42", Lecture.getLuid("l_42"));
        assertEquals("Heart", Lecture.getLecture(realm, Lecture.getLuid("42")).getTitle());
        // getUidLong drops the prefix: l_42 gives 42.
        assertEquals(42, Lecture.getLecture(realm, "l_42").getUidLong());
        assertNull(Lecture.getLecture(realm, "l_7"));
    }

    @Test
    public void saveAllMergesIntoTheStoredLectureAndKeepsItsNotes() {
        realm.executeTransaction(r -> {
            Lecture stored = r.copyToRealmOrUpdate(lecture("l_1", "Old"));
            Note note = new Note();
            note.setContent("mine");
            // The note is linked to the managed lecture inside the same transaction.
            stored.getNotes().add(r.copyToRealmOrUpdate(note));
        });
        Lecture stored = Lecture.getLecture(realm, "l_1");

        // saveAll writes through the caller's transaction, so it runs inside one.
        realm.executeTransaction(r -> Lecture.saveAll(Collections.singletonList(lecture("l_1", "New")), r));

        assertSame(stored, Lecture.getLecture(realm, "l_1"));
        assertEquals("New", stored.getTitle());
        // The incoming lecture has no notes, yet the stored note survives the merge.
        assertEquals("mine", stored.getNotes().get(0).getContent());
    }

    @Test
    public void notesListLeavesOutDeletedNotesAndFollowsTheVideo() {
        Lecture lecture = lecture("l_2", "Lungs");
        RealmList<Note> notes = new RealmList<>();
        // Positions 30, 10 and 20; only the note at 10 is marked for deletion.
        for (int position : new int[]{30, 10, 20}) {
            Note note = new Note();
            note.setPosition(position);
            note.setForDeletion(position == 10);
            notes.add(note);
        }
        lecture.setNotes(notes);

        // The lecture is unmanaged here, so getNotesList works without a Realm.
        List<Note> list = lecture.getNotesList();

        assertEquals(2, list.size());
        assertEquals(20, list.get(0).getPosition());
        // The note at 10 is left out and the others are ordered by position ascending: 20, then
        // 30.
        assertEquals(30, list.get(1).getPosition());
    }

    @Test
    public void onlyLecturesFreeForAllAreAccessible() {
        Lecture lecture = lecture("l_3", "Kidney");
        // Without a saved purchasable state a lecture is not accessible.
        assertFalse(lecture.isAccessible());

        lecture.savePurchasableState(PurchasableState.PURCHASABLE);
        // Purchasable alone does not make a lecture accessible; only FREE_FOR_ALL does.
        assertFalse(lecture.isAccessible());

        lecture.savePurchasableState(PurchasableState.FREE_FOR_ALL);
        assertTrue(lecture.isAccessible());
    }
}
