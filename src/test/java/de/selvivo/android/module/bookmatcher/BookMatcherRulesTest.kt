/*
 * Drives two book matcher screens under Robolectric after a clean start and sign-in.
 * EnterBookPageActivity is built with a book passed as an intent extra. It is fed key clicks, and
 * its page field and submit button are read back. BookListActivity is started against a back end
 * made to refuse, and the test waits for the list to finish and reads the latest toast. tearDown
 * turns maintenance back off and stops Koin, so each test starts from what setUp builds.
 */
package de.selvivo.android.module.bookmatcher

import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.google.gson.Gson
import de.selvivo.android.R
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.dao.model.bookmatcher.BookModel
import de.selvivo.android.startClean
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The book matcher's page entry keypad, and a book list that the back end refuses. */
@RunWith(RobolectricTestRunner::class)
class BookMatcherRulesTest {

    @Before
    fun setUp() {
        startClean()
        signIn("anna.berger@example.org", "herzkammer42")
    }

    @After
    fun tearDown() {
        // Runs after every test, so the refusal switched on in the list test cannot carry into
        // later tests.
        BackendServer.shared().setMaintenance(false)
        stopKoin()
    }

    @Test
    fun theKeypadTakesFourDigitsAndItsDeleteKeyDropsTheLastWhileAPageOfZeroCannotBeSent() {
        val book = Gson().fromJson("""{"id":"2","title":"Renal Physiology","color1":"#0d47a1","color2":"#64b5f6"}""", BookModel::class.java)
        val screen = Robolectric.buildActivity(EnterBookPageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EnterBookPageActivity::class.java).putExtra("book", book)).setup()
        val page = screen.get().findViewById<EditText>(R.id.numpad_search_input)
        val submit = screen.get().findViewById<View>(R.id.submit_button)
        // Clicks each given view id in order on the live activity.
        fun press(vararg keys: Int) = keys.forEach { screen.get().findViewById<View>(it).performClick() }

        // Five digit keys are pressed but only four digits are expected, so the keypad drops the
        // fifth press.
        press(R.id.button_second, R.id.button_third, R.id.button_fourth, R.id.button_fifth, R.id.button_sixth)
        assertEquals("1234", page.text.toString())
        press(R.id.button_layout)
        assertEquals("123", page.text.toString())
        // Three more deletes empty "123", then button_first enters the one digit left: "0".
        press(R.id.button_layout, R.id.button_layout, R.id.button_layout, R.id.button_first)
        assertEquals("0", page.text.toString())
        assertFalse(submit.isEnabled)
        screen.pause().stop().destroy()
    }

    @Test
    fun aBookListTheBackEndRefusesClosesTheListWithAMessage() {
        BackendServer.shared().setMaintenance(true)
        val list = Robolectric.buildActivity(BookListActivity::class.java).setup()
        // The block gives null until the list activity is finishing, so the wait ends only once
        // the refused request has closed the list.
        awaitOnMainLooper("the list stays open") { runQueuedWork(); list.get().takeIf { it.isFinishing } }
        assertEquals("Ooops. An error occured, please try again.", ShadowToast.getTextOfLatestToast())
        list.pause().stop().destroy()
    }
}
