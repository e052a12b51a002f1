/*
 * Shows a preview of the next lecture over the video, with a countdown timer and buttons for next,
 * previous and cancel. Every click or TimerCompletedEvent that leaves for another lecture goes
 * through dismiss. It passes an offset (1 for next, -1 for previous) to
 * ViewController.changeLecture just once. setListener must be called before setupViews, which
 * reads the listener with !!. The coroutine scope exists only while the view is attached, so the
 * thumbnail loads only when setupViews runs after attachment.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.control.ViewController
import app.ui.binding.PlayerControlsBinding
import de.selvivo.android.R
import events.TimerCompletedEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NextLectureView : RelativeLayout {
    private var binding: PlayerControlsBinding? = null

    /**
     * Main-dispatcher scope created in onAttachedToWindow, then cancelled and cleared on detach;
     * while it is null, launches are skipped.
     */
    private var scope: CoroutineScope? = null

    /**
     * listener to user interaction.
     */
    private var listener: ViewController? = null

    /**
     * Assure call of [ViewController.changeLecture]
     * only when view is visible.
     */
    private var dismissed = false

    /**
     * is there a next lecture?
     * If there's no next lecture, we will hide the next button.
     */
    private var nextAvailable = false

    /**
     * Registers at once; onAttachedToWindow checks isRegistered because EventBus throws when one
     * subscriber registers twice.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = PlayerControlsBinding.inflate(inflater, this)
        EventBus.getDefault().register(this)
    }

    /**
     * Acts at most once and only while visible, so a TimerCompletedEvent after a cancel icon set
     * the view GONE does nothing. Unregistering stops further timer events, and since dismissed
     * stays true, later attachments never register again.
     */
    private fun dismiss(position: Int) {
        if (!dismissed && visibility == View.VISIBLE) {
            visibility = View.GONE
            dismissed = true
            EventBus.getDefault().unregister(this)
            listener?.changeLecture(position)
            binding?.timer?.stopAndHide()
        }
    }

    fun performNextClick() {
        binding?.text2?.performClick()

        binding?.icon2?.visibility
    }

    /**
     * Setup views.
     */
    fun setupViews() {
        // Offsets 1 and -1 ask about the next and previous lecture, matching the offsets the
        // buttons below pass to dismiss.
        nextAvailable = listener!!.hasLecture(1)
        if (nextAvailable) {
            binding?.label?.visibility = View.VISIBLE
            binding?.text1?.visibility = View.VISIBLE
            binding?.text1?.text = listener?.getNextLectureTitle()
        } else {
            binding?.label?.visibility = View.GONE
            binding?.text1?.visibility = View.GONE
        }

        // Provide onClick actions.
        binding?.image2?.setOnClickListener { dismiss(1) }
        binding?.image3?.setOnClickListener { dismiss(-1) }
        binding?.text2?.setOnClickListener { dismiss(1) }
        // Pauses rather than stops the countdown, so show later sees isAnimationPaused and leaves
        // the timer off.
        binding?.image1?.setOnClickListener {
            // Stop the countdown.
            if (nextAvailable) {
                binding?.image1?.visibility = View.VISIBLE
                binding?.text2?.visibility = View.GONE
                binding?.timer?.pauseAndHide()
            }
        }
        binding?.text2?.visibility = View.VISIBLE

        // Without a next lecture the next button is greyed and disabled, the countdown controls
        // vanish and icon2 takes over from icon1 as the cancel control.
        if (!nextAvailable) {
            binding?.image2?.isEnabled = false
            binding?.image2?.setColorFilter(resources.getColor(R.color.grey_medium))
            binding?.image2?.background = null
            binding?.image1?.visibility = View.GONE
            binding?.text2?.visibility = View.GONE
            binding?.icon2?.visibility = View.VISIBLE
            binding?.icon1?.visibility = View.GONE
        }

        val previousAvailable = listener!!.hasLecture(-1)
        if (!previousAvailable) {
            binding?.image3?.isEnabled = false
            binding?.image3?.setColorFilter(resources.getColor(R.color.grey_medium))
            binding?.image3?.background = null
        }

        if (!nextAvailable && !previousAvailable) {
            binding?.image1?.visibility = View.GONE
        }

        // The cancel icons only hide the view and stop the timer; dismissed stays false, so show
        // can bring the preview back.
        binding?.icon1?.setOnClickListener {
            listener?.onNextLectureCanceled()
            visibility = View.GONE
            binding?.timer?.stopAndHide()
        }
        binding?.icon2?.setOnClickListener {
            listener?.onNextLectureCanceled()
            visibility = View.GONE
            binding?.timer?.stopAndHide()
        }

        scope?.launch {
            initBackground()
        }
    }

    private suspend fun initBackground() {
        val currentListener = listener ?: return
        val uri = currentListener.getNextLectureVideoUri() ?: return

        // Frame extraction blocks, so it runs on the Default dispatcher; a negative time lets the
        // retriever pick any frame it considers representative. A RuntimeException leaves the
        // bitmap null, and the retriever is released either way.
        val bitmap = withContext(Dispatchers.Default) {
            val retriever = MediaMetadataRetriever()
            var bitmap: Bitmap? = null
            try {
                retriever.setDataSource(uri, HashMap())
                bitmap = retriever.getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            } catch (e: RuntimeException) {
                Log.d("NextLectureView", "Error parsing bitmap.", e)
            } finally {
                try {
                    retriever.release()
                } catch (e: RuntimeException) {
                    Log.d("NextLectureView", "Error releasing MediaMetadataRetriever.", e)
                }
            }
            bitmap
        }

        // Runs back on the main dispatcher; a null bitmap clears image4. If the view detached
        // meanwhile, the cancelled scope makes withContext throw and this line is never reached.
        binding?.image4?.setImageBitmap(bitmap)
    }

    /**
     * Trigger next lecture click, will start transition to next
     * lecture.
     */
    fun triggerNextClick() {
        binding?.text2?.performClick()
    }

    /**
     * Shows the timer, if a next lecture is available.
     */
    fun showTimer() {
        if (nextAvailable) {
            binding?.image1?.visibility = View.VISIBLE
            binding?.text2?.visibility = View.VISIBLE
            binding?.timer?.showAndStart()
        }
    }

    /**
     * Set the next lecture view listener.
     *
     * @param listener The listener.
     */
    fun setListener(listener: ViewController?) {
        this.listener = listener
    }


    /**
     * Show next lecture preview.
     * When the timer is not paused, start the countdown.
     */
    fun show() {
        Log.d("http", "Show NEXT lecture video")
        // Only a hidden view is shown, so repeated calls never restart a running countdown; a
        // paused timer or no next lecture keeps it off.
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE

            // Restart timer.
            // Start timer, if it is not paused.
            if (binding?.timer?.isAnimationPaused == false && nextAvailable) {
                binding?.timer?.showAndStart()
            }
        }
    }

    /**
     * Hide the next lecture preview.
     */
    fun hide() {
        visibility = View.GONE
        binding?.timer?.stopAndHide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (scope == null) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }
        if (!dismissed && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        scope?.let {
            it.cancel(CancellationException("NextLectureView detached.", null))
        }
        scope = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Any TimerCompletedEvent posted to the default bus while registered advances to the next
     * lecture via dismiss(1).
     */
    @Subscribe
    fun onTimerFinishedEvent(event: TimerCompletedEvent?) {
        Log.d("NextLectureView", "Timer finished. Load next video.")
        dismiss(1)
    }
}
