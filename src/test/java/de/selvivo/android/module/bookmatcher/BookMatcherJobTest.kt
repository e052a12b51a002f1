package de.selvivo.android.module.bookmatcher

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.app.presentation.home.BookmatcherActivity
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.startClean
import de.selvivo.android.runQueuedWork
import de.selvivo.android.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The book matcher as the home screen's menu opens it: a book and a page number give the lectures of that page; a
 * photographed page (the camera's result) gives the lectures its text speaks of, after the text recognition
 * (Tesseract) reads the photo's pixels; the sixth scan of a day meets the free limit.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RealMediaImages::class])
class BookMatcherJobTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        startClean()
        signIn("anna.berger@example.org", "herzkammer42")
        // a camera app, and the user lets the app use it
        val camera = ComponentName("camera", "camera.Camera")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // FileProvider keeps the photo folder of the first test that used it, which was in that test's own files
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() {
        // leaving them unregisters them from the event bus, which outlives the test
        screens.forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    private fun <T : Activity> open(screen: Class<T>): T {
        val intent = awaitOnMainLooper(screen.simpleName + " not started") {
            runQueuedWork()
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
        }
        return Robolectric.buildActivity(screen, intent).setup().also { screens.add(it) }.get()
    }

    /** The home screen's book matcher entry: the list of books, then the scan card after them. */
    private fun bookList(): RecyclerView {
        screens.add(Robolectric.buildActivity(BookmatcherActivity::class.java).setup())
        return books()
    }

    private fun books(): RecyclerView {
        val list = open(BookListActivity::class.java).findViewById<RecyclerView>(R.id.rv)
        awaitOnMainLooper("no books") { runQueuedWork(); list.takeIf { it.childCount == 3 } }
        return list
    }

    /** The lecture titles that a results screen lists. */
    private fun titles(results: Activity): List<String> = awaitOnMainLooper("no results") {
        val rows = results.findViewById<RecyclerView>(R.id.card_list)
        (0 until (rows?.childCount ?: 0)).map { rows!!.getChildAt(it).findViewById<TextView>(R.id.tab_title).text.toString() }
            .takeIf { it.isNotEmpty() }
    }

    /** Scans a page from the book list: the camera's photo is [page], or it is cancelled when null. */
    private fun scan(page: Bitmap?): ScanPageActivity {
        bookList().getChildAt(2).findViewById<View>(R.id.card_container_card).performClick()
        val scanner = open(ScanPageActivity::class.java)
        val camera = shadowOf(scanner).nextStartedActivityForResult
        if (page == null) {
            shadowOf(scanner).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        } else {
            val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            app.contentResolver.openOutputStream(photo)!!.use { page.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            shadowOf(scanner).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        }
        return scanner
    }

    private fun printedPage(vararg lines: String): Bitmap {
        val page = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(page)
        canvas.drawColor(Color.WHITE)
        val ink = Paint().apply { textSize = 60f; color = Color.BLACK; isAntiAlias = true }
        lines.forEachIndexed { i, line -> canvas.drawText(line, 80f, 200f + i * 90f, ink) }
        return page
    }

    @Test
    fun aBookAndAPageNumberGiveTheLecturesOfThatPage() {
        bookList().getChildAt(0).performClick()
        val pageEntry = open(EnterBookPageActivity::class.java)
        assertEquals("Human Physiology", pageEntry.findViewById<TextView>(R.id.error_text).text.toString())
        for (key in listOf(R.id.button_second, R.id.button_second, R.id.button_first)) {
            pageEntry.findViewById<View>(key).performClick()
        }
        pageEntry.findViewById<View>(R.id.submit_button).performClick()

        val results = open(BookPageSearchResultsActivity::class.java)
        assertEquals("7th edition, Page 110", results.findViewById<TextView>(R.id.card_subtitle).text.toString())
        assertEquals(listOf("The cardiac cycle", "Conduction system of the heart"), titles(results))

        // the page entry's "Another book?" leads back to the books, where a second one is chosen
        bookList().getChildAt(0).performClick()
        open(EnterBookPageActivity::class.java).findViewById<View>(R.id.clear_icon).performClick()
        books().getChildAt(1).performClick()
        val secondEntry = open(EnterBookPageActivity::class.java)
        assertEquals("Renal Physiology", secondEntry.findViewById<TextView>(R.id.error_text).text.toString())
        for (key in listOf(R.id.button_second, R.id.button_first)) {
            secondEntry.findViewById<View>(key).performClick()
        }
        secondEntry.findViewById<View>(R.id.submit_button).performClick()
        val secondResults = open(BookPageSearchResultsActivity::class.java)
        assertEquals("3rd edition, Page 10", secondResults.findViewById<TextView>(R.id.card_subtitle).text.toString())
        assertEquals(listOf("The nephron"), titles(secondResults))
    }

    @Test
    fun aPhotographedPageGivesTheLecturesItSpeaksOfAndTheSixthScanMeetsTheFreeLimit() {
        scan(printedPage("The cardiac cycle", "In each beat the heart", "fills with blood and", "ejects it again."))
        val results = open(ScanSearchResultsActivity::class.java)
        assertEquals(listOf("The cardiac cycle", "Conduction system of the heart", "Regulation of blood pressure"), titles(results))

        repeat(4) { scan(null) }
        // the sixth scan goes to the white-label mediator's paywall hook, which this flavour does not have
        val list = bookList()
        val error = runCatching { list.getChildAt(2).findViewById<View>(R.id.card_container_card).performClick() }.exceptionOrNull()
        assertEquals("Medical White Label has no Payments.", error?.message)
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ScanPageActivity::class.java.name })
    }

    @Test
    fun aPageWithoutTextOpensTheResultsWithoutLectures() {
        scan(printedPage())
        val results = open(ScanSearchResultsActivity::class.java)
        awaitOnMainLooper("no empty state") { results.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ui.fragment.SearchEmptyFragment }
    }
}

/** Robolectric answers a blank 100x100 bitmap for a photo under native graphics; this reads the photo, as Android does. */
@Implements(MediaStore.Images.Media::class)
class RealMediaImages {
    companion object {
        @Implementation
        @JvmStatic
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap? = resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}
