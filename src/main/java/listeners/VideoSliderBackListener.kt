package listeners

import android.app.Activity
import android.view.View
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity

/**
 * kind 0 (the video slider's first button) opens the sign-in screen through the mediator, as the
 * plain slider's button does; any other kind goes back from [owner].
 */
class VideoSliderBackListener(private val owner: Activity, private val kind: Int = 0) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as VideoSliderActivity).moduleMediator.onPause()
            else -> owner.onBackPressed()
        }
    }
}
