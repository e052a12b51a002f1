package listeners

import android.app.Activity
import android.view.View
import app.presentation.duedate.NavigateEvent
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity
import org.greenrobot.eventbus.EventBus

/**
 * kind 0 (the video slider's first button) opens the sign-in screen through the mediator, as the
 * plain slider's button does; kind 2 (the lecture screen's due-date button) asks the screen to open the
 * due date dialog; any other kind goes back from [owner].
 */
class VideoSliderBackListener(private val owner: Activity, private val kind: Int = 0) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as VideoSliderActivity).moduleMediator.onPause()
            2 -> EventBus.getDefault().post(NavigateEvent())
            else -> owner.onBackPressed()
        }
    }
}
