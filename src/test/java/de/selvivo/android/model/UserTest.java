/*
 * Checks how the signed-in user is stored and read back, using Robolectric and a new default Realm
 * for each test. Gson turns JSON into a User, User.update stores it and User.currentUser reads it
 * back. The second test stores a login date and then sends an update whose JSON has no date, to
 * show that the stored date survives while the other fields change.
 */
package de.selvivo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import io.realm.Realm;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The signed-in user that the log-in stores and every screen reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserTest {
    private Realm realm;

    @Before
    public void setUp() {
        // A new, empty default Realm for each test is what lets the first test expect no current
        // user at the start.
        realm = RealmTestSupport.freshDefaultRealm();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    @Test
    public void theLoggedInUserIsStoredAndReadBackAsADetachedCopy() {
        assertNull(User.currentUser());
        User user = new Gson().fromJson("{\"uId\":\"77\",\"securityToken\":\"77\",\"username\":\"ann@example.org\"}", User.class);

        assertTrue(User.update(user));

        User current = User.currentUser();
        assertEquals("77", current.getUId());
        assertEquals("ann@example.org", current.getUsername());
        // assertNotSame compares references, so the object currentUser hands out must not be the
        // managed object that the Realm query finds.
        assertNotSame(realm.where(User.class).findFirst(), current);
    }

    @Test
    public void anUpdateWithoutLoginDateKeepsTheStoredOne() {
        Date lastLogin = new Date(1_700_000_000_000L);
        // Only uId comes from JSON here, and the date is set afterwards, so the first record has a
        // date that the second update's JSON does not carry.
        User user = new Gson().fromJson("{\"uId\":\"77\"}", User.class);
        user.setLastServerLoginDate(lastLogin);
        User.update(user);

        User.update(new Gson().fromJson("{\"uId\":\"77\",\"username\":\"ann@example.org\"}", User.class));

        assertEquals(lastLogin, User.currentUser().getLastServerLoginDate());
        assertEquals("ann@example.org", User.currentUser().getUsername());
    }
}
