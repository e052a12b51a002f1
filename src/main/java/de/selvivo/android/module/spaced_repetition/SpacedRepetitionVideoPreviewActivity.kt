/*
 * Hosts VideoPlayerFragment to preview a lecture video. It reads the lecture id, playback speed,
 * resume time and origin code from the intent, using the defaults -1, 1f, 0 and -1 when an extra
 * is missing, and puts the fragment into R.id.container. onFlagChanged switches between landscape,
 * which hides the action bar and status bar and uses sensor landscape, and the normal layout,
 * which shows both bars again. The Up button is forwarded to the back dispatcher.
 */
package de.selvivo.android.module.spaced_repetition

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.binding.SwitchableBinding
import de.selvivo.android.R
import de.selvivo.android.app.presentation.videolecture.BaseActivity
import de.selvivo.android.app.presentation.videolecture.VideoPlayerFragment

class SpacedRepetitionVideoPreviewActivity : BaseActivity() {
    /**
     * The intent carries the origin as a plain Int extra, not as this enum.
     */
    enum class VideoPreviewOrigin { VIDEO_LECTURE, FINAL_EXAM, SEARCH, QUIZ, SPACED_REPETITION }

    private lateinit var binding: SwitchableBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SwitchableBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast assumes binding.layout is a Toolbar; any other view type throws
        // ClassCastException.
        setSupportActionBar(binding.layout as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // A blank space title keeps the toolbar from showing any text.
        supportActionBar?.title = " "

        val lectureId = intent.getIntExtra("lecture_id", -1)
        val fragment = VideoPlayerFragment.newInstance(
            intent.getFloatExtra("lecture_speed", 1f), lectureId,
            intent.getIntExtra("resume_player_time", 0),
            intent.getIntExtra("VIDEO_PREVIEW_ORIGIN", -1)
        )
        // There is no savedInstanceState check, so on recreation replace swaps the restored
        // fragment for a fresh one built from the intent extras.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, null)
            .commit()
    }

    override fun onFlagChanged(value: Boolean?) {
        // A null flag counts as non-landscape.
        val landscapeMode = value ?: false
        val orientation: Int
        if (landscapeMode) {
            supportActionBar?.hide()
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).hide(
                WindowInsetsCompat.Type.statusBars()
            )
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            supportActionBar?.show()
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).show(
                WindowInsetsCompat.Type.statusBars()
            )
            // Example: with large_layout false the screen is locked to portrait; with it true the
            // user's orientation choice applies.
            orientation = if (!resources.getBoolean(R.bool.large_layout)) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_USER
            }
        }
        requestedOrientation = orientation
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
