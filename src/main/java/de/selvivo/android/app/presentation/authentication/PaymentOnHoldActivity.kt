/*
 * Shows a screen for a payment that is on hold, with text chosen by the stored subscription
 * manager. After the view is inflated, the activity injects its preferences, reads the manager
 * name once and wires the buttons to that name. While the screen is in the foreground, it listens
 * on the default EventBus and closes itself once the stored access level reads "premium_active".
 */
package de.selvivo.android.app.presentation.authentication

import android.os.Bundle
import app.ui.binding.ControlBarBinding
import clicklisteners.HelpLinkListener
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity
import events.ActiveMedicineSubscriptionEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.AppSharedPreferences

class PaymentOnHoldActivity : RequestedOrientationActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private lateinit var binding: ControlBarBinding

    @Inject
    lateinit var preferences : AppSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ControlBarBinding.inflate(layoutInflater)

        (applicationContext as SelvivoApplication).appComponent.inject(this)
        setContentView(binding.root)

        // The !! throws if no subscription manager is stored, so this screen assumes one was saved
        // earlier.
        val methodName = preferences.getSubscriptionManager()!!
        // Example: "apple" gives the Apple text, while "chargebee" and any unknown name fall back
        // to the Braintree text.
        val topicTextRes = when(methodName){
            "google" -> R.string.payment_on_hold_google_topic
            "braintree" -> R.string.payment_on_hold_braintree_topic
            "apple" -> R.string.payment_on_hold_apple_topic
            "chargebee" -> R.string.payment_on_hold_braintree_topic
            else -> R.string.payment_on_hold_braintree_topic
        }
        binding.subtitleText.text = getString(topicTextRes)
        binding.nextButton.setOnClickListener { showHelp() }
        binding.previousButton.setOnClickListener { finish() }
        binding.actionButton.setOnClickListener(HelpLinkListener(this, methodName))

        // The title only reacts for "chargebee", opening the agreements link in a tab. For every
        // other manager the tap does nothing.
        binding.titleText.setOnClickListener {
            if (methodName == "chargebee") {
                openLinkTab(getChargebeeAgreementsUri().toString())
            }
        }
    }

    /**
     * The event itself is not read; the decision rests only on the access level held in
     * preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStatusReceived(event: ActiveMedicineSubscriptionEvent) {
        if (preferences.getAccessLevel() == "premium_active") {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws when the same subscriber is registered twice, so the check keeps
        // repeated resumes safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

}
