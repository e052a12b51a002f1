/*
 * On each click, calls the activity's module mediator onPostResume with a new, empty Bundle
 * instead of any saved state.
 */
package clicklisteners

import android.os.Bundle
import android.view.View
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity

class VideoSliderClickListener(private val activity: VideoSliderActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.moduleMediator.onPostResume(Bundle())
    }
}
