/*
 * Routes a click by kind: 0 pauses the slider activity's module mediator, 1 sends a free-trial
 * verification email, and any other value sends a support request.
 */
package clicklisteners

import android.view.View
import de.selvivo.android.app.presentation.authentication.SliderActivity
import freetrial.FreeTrialOnDemandFragment
import settings.SupportFragment

class SliderClickListener(
    private val owner: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts the owner, so its type must match the kind.
        when (kind) {
            0 -> {
                val a = owner as SliderActivity
                a.moduleMediator.onPause()
            }
            1 -> {
                FreeTrialOnDemandFragment.sendVerificationEmail(owner as FreeTrialOnDemandFragment)
            }
            else -> {
                SupportFragment.sendRequest(owner as SupportFragment)
            }
        }
    }
}
