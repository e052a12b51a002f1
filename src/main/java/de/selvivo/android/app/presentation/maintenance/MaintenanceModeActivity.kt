package de.selvivo.android.app.presentation.maintenance

import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import app.ui.binding.ButtonLayoutBinding
import de.selvivo.android.ui.RequestedOrientationActivity
import events.ErrorEvent
import events.ResponseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Screen shown while the backend is in maintenance mode. The back button is disabled; the screen
 * closes once an API call succeeds or fails with a status other than 593.
 */
class MaintenanceModeActivity : RequestedOrientationActivity() {

    private lateinit var binding: ButtonLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.button.setOnClickListener(MaintenanceRetryListener(this))
        // This callback consumes every back press and only logs, so back never leaves the screen.
        onBackPressedDispatcher.addCallback { Log.e("onBackPressed", "MaintenanceModeActivity disable back button") }
    }

    @Subscribe
    fun onError(event: ErrorEvent) {
        // A missing volley error or network response leaves the screen open; only an actual status
        // code can close it.
        val statusCode: Int = event.volleyError?.networkResponse?.statusCode ?: return
        // Status 593 keeps the screen open, so a retry that fails the same way changes nothing.
        if (statusCode != 593) {
            finish()
        }
    }

    @Subscribe
    fun onResponse(event: ResponseEvent) {
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Paired with register in onResume, so events arrive only while the screen is in the
        // foreground.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * Sent, mostly sticky, when the back end answers 593 (maintenance mode). Carries no data;
     * RequestedOrientationActivity opens this screen on it.
     */
    class EmptyHolder

}
