/*
 * Plays a looping intro video behind a swipeable pager of slides. onCreate picks a portrait or
 * landscape clip from resources, builds an ExoPlayer for it and binds it to the player view. It
 * then attaches this activity as both player listener and page-change listener. Scrolling to the
 * first or second page starts or pauses playback. The first rendered frame swaps one container for
 * another, and onResume swaps them back while page 0 is showing. The player is created in onCreate
 * and released in onDestroy, and every other callback assumes it exists.
 */
package de.selvivo.android.app.presentation.authentication

import adapters.VideoSliderPagerAdapter
import android.app.AlertDialog
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ui.binding.PlayerPagerBinding
import clicklisteners.RawResourceSourceFactory
import clicklisteners.VideoSliderClickListener
import clicklisteners.VideoSliderDialogListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import de.selvivo.android.ui.RequestedOrientationActivity
import javax.inject.Inject
import listeners.VideoSliderBackListener

class VideoSliderActivity : RequestedOrientationActivity(), Player.Listener, ViewPager.OnPageChangeListener {
    @Inject
    lateinit var mediator: ActivityMediator

    private lateinit var binding: PlayerPagerBinding
    private lateinit var player: ExoPlayer
    /**
     * Holds the raw resource id of the chosen video clip, set once in onCreate.
     */
    private var layoutId = 0

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PlayerPagerBinding.inflate(layoutInflater)

        setContentView(binding.root)
        (applicationContext as SelvivoApplication).appComponent.inject(this)

        // The landscape clip is used only when the device is in landscape and its screen size
        // class is large or bigger. Example: a normal-size phone turned sideways still gets
        // R.raw.video_slider.
        layoutId =
            when (if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && (applicationContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT) {
                Configuration.ORIENTATION_PORTRAIT -> R.raw.video_slider
                else -> R.raw.videos_slider_horizontal
            }

        // Create the player and bind it to the UI
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.apply {
                player = it
            }

            it.stop()

            // The source is opened so that getUri returns the resolved resource URI. That URI is
            // read for the media item before the source is closed again.
            val rawDataSource = RawResourceDataSource(this).apply {
                open(
                    DataSpec(
                        RawResourceDataSource.buildRawResourceUri(layoutId)
                    )
                )
            }

            val mediaSource: ProgressiveMediaSource =
                ProgressiveMediaSource.Factory(RawResourceSourceFactory(rawDataSource))
                    .createMediaSource(MediaItem.fromUri(rawDataSource.getUri()!!))
            rawDataSource.close()

            it.setMediaSource(mediaSource)

            it.prepare()
            binding.playerView.hideController()
            it.setPlayWhenReady(true)
            // A value of 2 is Player.REPEAT_MODE_ALL in ExoPlayer, so the clip loops.
            it.setRepeatMode(2)
            // Registering here is what delivers onRenderedFirstFrame to this activity.
            it.addListener(this)
        }




        binding.viewPager.apply {
            adapter = VideoSliderPagerAdapter(supportFragmentManager)
            setOffscreenPageLimit(5)
            binding.pageIndicator.setViewPager(this)
            // Set OnPageChangeListener to listen on slide change
            addOnPageChangeListener(this@VideoSliderActivity)
        }

        // The flag on this activity's intent is cleared after being read, so later checks of the
        // same intent skip the dialog.
        if (intent.getBooleanExtra("is_forced_logout", false)) {
            intent.putExtra("is_forced_logout", false)
            Log.d("VideoSlider", "Force logout dialog")
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.confirmation_service_warning_title)).setMessage(
                    getString(R.string.activity_slides_forced_logout_warning)
                ).setPositiveButton(
                    getString(R.string.btn_ok), VideoSliderDialogListener()
                ).create().show()
        }

        binding.replyButton.setOnClickListener(VideoSliderBackListener(this))
        binding.saveButton.setOnClickListener(VideoSliderClickListener(this))
        // The save button is wired up but starts hidden.
        binding.saveButton.visibility = View.GONE
    }

    override fun onPageSelected(state: Int) {}
    /**
     * ViewPager reports the leftmost visible page while scrolling. Dragging from page 0 toward
     * page 1 keeps playback on until page 1 fully settles, and pages 2 and beyond leave the play
     * state unchanged.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (position) {
            0 -> {
                player.setPlayWhenReady(true)
            }
            1 -> {
                player.setPlayWhenReady(false)
            }
        }
    }

    override fun onPageScrollStateChanged(position: Int) {
    }

    /**
     * Called once the player draws its first frame; only then is the first container hidden and
     * the second shown.
     */
    override fun onRenderedFirstFrame() {
        binding.videoContainer.visibility = View.GONE
        binding.videoContainer2.visibility = View.VISIBLE
    }

    /**
     * Playback is paused on leaving but the player is kept, so onResume can continue it.
     */
    override fun onPause() {
        super.onPause()
        player.getCurrentPosition()
        player.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        // Show the video again while the first slide is selected
        if (binding.viewPager.getCurrentItem() == 0) {
            binding.videoContainer.visibility = View.VISIBLE
            binding.videoContainer2.visibility = View.GONE
            player.setPlayWhenReady(true)
        }
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, freeing its decoders while the activity
        // still exists.
        player.release()
        super.onDestroy()
    }
}
