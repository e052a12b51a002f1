/*
 * Tests the offline download of a lecture from request to deletion. setUp gives the device mounted
 * external storage with registered free space and the system downloads provider package. It then
 * signs in and loads the course, so that lectures l_101 and l_102 can be read from Realm.
 * Downloads are requested through the DownloadsFragment, and the test answers a mobile-data
 * question if one appears. Completion is simulated by setting the shadow request's status, writing
 * the video file on success and broadcasting ACTION_DOWNLOAD_COMPLETE. Results are read back from
 * Realm as detached copies.
 */
package de.selvivo.android.app.presentation.home

import android.app.DownloadManager
import android.net.ConnectivityManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.DownloadsFragment
import backend.BackendServer
import com.google.android.exoplayer2.ui.StyledPlayerView
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.forgetEarlierTests
import de.selvivo.android.model.DownloadQueue
import de.selvivo.android.model.DownloadState
import de.selvivo.android.model.Lecture
import de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityViewModel
import de.selvivo.android.signIn
import de.selvivo.videoplayer.player_lib.PlayerHolder
import io.realm.Realm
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** Downloading a lecture for offline use, its completion by the system's download manager, playing it and deleting it. */
@RunWith(RobolectricTestRunner::class)
class DownloadsActivityTest {

    /**
     * A getter, so every use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SelvivoApplication
    private val manager get() = app.getSystemService(DownloadManager::class.java)

    @Before
    fun setUp() {
        BackendServer.shared().reset()
        forgetEarlierTests()
        // a device with external storage and the system's downloads provider
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registers 1 shl 20 = 1,048,576 blocks for the external storage directory, all of them
        // free and available, so free-space checks find room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 shl 20, 1 shl 20, 1 shl 20)
        // the downloads provider numbers its downloads from 1 (row ids); Robolectric's from 0, which the app takes for none
        ShadowDownloadManager::class.java.getDeclaredField("queueCounter").apply { isAccessible = true }.setLong(null, 0)
        // Installs an enabled package under the downloads provider's name, so a package lookup
        // finds it present and enabled.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.providers.downloads"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.providers.downloads"; enabled = true }
        })
        signIn("anna.berger@example.org", "herzkammer42")
        // The view model gets its dependencies from the app component before it loads the course.
        val course = CourseTrinityViewModel().also { app.appComponent.inject(it) }
        course.getCourseContent("heart-and-circulation")
        // Waits until the course LiveData holds a value. All later lecture lookups run after this
        // load.
        awaitOnMainLooper("no course") { course.getCourse().value }
    }

    @After
    fun tearDown() {
        // The player lives in the PlayerHolder singleton, so it is released here and cannot carry
        // into the next test. The safe calls cover tests that never created one.
        PlayerHolder.instance?.getPlayer()?.release()
        stopKoin()
    }

    /**
     * refresh() makes the instance see writes committed on other threads. copyFromRealm returns an
     * unmanaged copy, which stays readable after use() closes the Realm.
     */
    private fun stored(uid: String): Lecture = Realm.getDefaultInstance().use { it.refresh(); it.copyFromRealm(Lecture.getLecture(it, uid)) }

    private fun downloads(): DownloadsActivity = Robolectric.buildActivity(DownloadsActivity::class.java).setup().get()

    /**
     * Reads only the rows the RecyclerView has laid out as children, in display order.
     */
    private fun listed(screen: DownloadsActivity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tab_title).text.toString() }
    }

    /** Asks for the lecture's download as its row's switch does (allowing mobile data when asked). */
    private fun download(uid: String) {
        // Opens a fresh downloads screen each time and expects it to hold exactly one fragment.
        val screen = downloads()
        (screen.supportFragmentManager.fragments.single() as DownloadsFragment).onDownloadLecture(screen, stored(uid))
        // Answers yes only to a dialog that is showing right now, so an older dismissed dialog is
        // not clicked again.
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun downloading(uid: String): Lecture {
        download(uid)
        // Returns the lecture once it is DOWNLOADING. Its lastDownloadId is the id complete()
        // uses.
        return awaitOnMainLooper("not downloading") { stored(uid).takeIf { it.downloadState == DownloadState.DOWNLOADING } }
    }

    /** The download manager reports the end of the lecture's video download. */
    private fun complete(lecture: Lecture, status: Int) {
        // The inner shadowOf looks up the enqueued request by id. The outer one exposes that
        // request's settable status and its destination.
        val request = shadowOf(shadowOf(manager).getRequest(lecture.lastDownloadId))
        request.status = status
        // Only a success writes the bundled video to the request's destination, creating missing
        // parent folders. A failure leaves no file.
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            File(request.destination.path!!).apply { parentFile!!.mkdirs() }
                .writeBytes(File("stubs/backend/data/files/lecture.mp4").readBytes())
        }
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, lecture.lastDownloadId))
    }

    @Test
    fun aFreeLectureIsDownloadedPlayedFromTheDeviceAndDeleted() {
        val lecture = downloading("l_101")
        // asked first, as the device is on mobile data
        assertEquals("Download over mobile data?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The video is requested from the backend's files/lecture.mp4 under its base URL.
        assertEquals(BackendServer.shared().baseUrl() + "files/lecture.mp4", shadowOf(shadowOf(manager).getRequest(lecture.lastDownloadId)).uri.toString())
        // the captions were saved beside it (the video starts with the last caption's answer, which may come first)
        awaitOnMainLooper("captions not saved") { stored("l_101").captions.takeIf { c -> c.all { it.localUri?.let(::File)?.exists() == true } } }

        complete(lecture, DownloadManager.STATUS_SUCCESSFUL)
        // The completion broadcast is handled asynchronously, so the test waits for the stored
        // state to become COMPLETED.
        awaitOnMainLooper("not completed") { stored("l_101").takeIf { it.downloadState == DownloadState.COMPLETED } }
        val screen = downloads()
        assertEquals(listOf("The cardiac cycle"), listed(screen))

        // offline, as a downloaded lecture is meant to be watched
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Keeps the current network so it can be restored once the player has been checked.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network, the player has to use the downloaded file.
        connectivity.setActiveNetworkInfo(null)
        val player = Robolectric.buildActivity(VideoLectureActivity::class.java,
            Intent(app, VideoLectureActivity::class.java).putExtra("arg_lecture_uid", "l_101")).setup().get()
            .findViewById<StyledPlayerView>(R.id.player_view).player!!
        // A file scheme shows the media item points at the local download rather than a URL.
        assertEquals("file", player.currentMediaItem!!.localConfiguration!!.uri.scheme)
        connectivity.setActiveNetworkInfo(network)

        // edit mode, the row's switch off, and yes
        shadowOf(screen).clickMenuItem(R.id.action_moldule_edit)
        shadowOf(Looper.getMainLooper()).idle()
        // Row 0 is the lecture's row, as the list above holds only that lecture.
        screen.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<CompoundButton>(R.id.switch_trigger).performClick()
        assertEquals("Selvivo", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitOnMainLooper("not deleted") { stored("l_101").takeIf { it.downloadState == DownloadState.NONE } }
        // The file the player was given no longer exists after the delete.
        assertFalse(File(player.currentMediaItem!!.localConfiguration!!.uri.path!!).exists())
        assertEquals(emptyList<String>(), listed(downloads()))
    }

    @Test
    fun aFailedDownloadIsDroppedAndALockedLectureIsNeverDownloaded() {
        // A failed download is expected to return the lecture to NONE.
        complete(downloading("l_101"), DownloadManager.STATUS_FAILED)
        awaitOnMainLooper("failed download kept") { stored("l_101").takeIf { it.downloadState == DownloadState.NONE } }

        download("l_102")
        // Waits until no DownloadQueue row is left with completed false. takeIf turns false into
        // null.
        awaitOnMainLooper("locked lecture still queued") {
            Realm.getDefaultInstance().use { it.refresh(); it.where(DownloadQueue::class.java).equalTo("completed", false).findAll().isEmpty() }.takeIf { it }
        }
        assertEquals(DownloadState.NONE, stored("l_102").downloadState)
        // Zero requests means the failed l_101 request was removed from the manager too, and l_102
        // never reached it.
        assertEquals(0, shadowOf(manager).requestCount)
    }
}
