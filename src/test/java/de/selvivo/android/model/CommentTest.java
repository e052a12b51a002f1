/*
 * Tests Comment.update, which merges a server answer into the comment stored under a local id. A
 * known local comment takes the answer's uid and content and is marked synchronized; getComment
 * then finds it by its local id and by the server uid alike. An answer for a local id that matches
 * nothing is stored as one new comment.
 */
package de.selvivo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A lecture comment written offline and answered by the server later. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentTest {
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
    public void theServersAnswerIsMergedIntoTheLocalComment() {
        Comment local = new Comment();
        local.setContent("draft");
        // The local id read below comes from the unmanaged object, so Comment must assign it
        // before the copy.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(local));
        Comment answer = new Gson().fromJson("{\"uid\":15,\"content\":\"final\"}", Comment.class);

        // Called outside any transaction of the test's Realm, so update performs its own write.
        Comment.update(local.getId(), answer);

        Comment stored = Comment.getComment(realm, local.getId());
        assertEquals(15, stored.getUid());
        assertEquals("final", stored.getContent());
        assertTrue(stored.isSynchronized());
        // The same stored comment is found by server uid 15 as by its local id.
        assertEquals(stored, Comment.getComment(realm, 15));
    }

    @Test
    public void anAnswerForAnUnknownCommentIsStored() {
        Comment answer = new Gson().fromJson("{\"uid\":16,\"content\":\"reply\"}", Comment.class);

        Comment.update("unknown", answer);

        assertEquals("reply", Comment.getComment(realm, 16).getContent());
        // Exactly one row: the answer is stored once and no row is made for the unknown id.
        assertEquals(1, realm.where(Comment.class).findAll().size());
    }
}
