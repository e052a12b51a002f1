/*
 * Hosts SubscriptionFragment in a toolbar layout. It first sends users whose payment is past due
 * to PaymentOnHoldActivity. Dependencies are injected in onCreate. The extras from the launching
 * intent become the fragment's arguments. The back button and the toolbar's up button share one
 * callback, which finishes the activity and may also notify the module mediator. The mediator is
 * told to start again when the activity is destroyed.
 */
package de.selvivo.android.app.presentation.billing

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.activity.addCallback
import app.prefs.AppSharedPreferences
import app.ui.binding.ToolbarBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity
import de.selvivo.android.ui.RequestedOrientationActivity
import javax.inject.Inject

/**
 * Activity to provide information regarding the premium/subscription
 * of the logged in user or about how to get a premium/subscription.
 */
class SubscriptionActivity : RequestedOrientationActivity() {

    /**
     * Both fields are injected in onCreate, after setContentView, so they must not be used
     * earlier.
     */
    @Inject lateinit var preferences: AppSharedPreferences
    @Inject lateinit var moduleMediator: ActivityMediator
    private var showHomeAfterClosing = false

    private lateinit var binding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (applicationContext as SelvivoApplication)
            .appComponent
            .inject(this)

        // If the extra is absent, this defaults to false and closing does not notify the mediator.
        showHomeAfterClosing = intent.getBooleanExtra(PARAM_SHOW_HOME_AFTER_CLOSING, false)

        // The check reads preferences, so it must come after injection. TextUtils.equals also
        // handles a null access level.
        val isUnverified = TextUtils.equals(preferences.getAccessLevel(), "premium_active_past_due")
        if (isUnverified) {
            startActivity(Intent(this, PaymentOnHoldActivity::class.java))
            // finish() does not end onCreate, so the toolbar and fragment setup below still run.
            finish()
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle(" ")
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_cancel_20dp)

        // On recreation the fragment manager restores the existing fragment, so a second one is
        // only added on a fresh start.
        if (savedInstanceState == null) {
            val fragment = SubscriptionFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, "fragment_course").commit()
        }

        // The activity finishes first, and the mediator is then called only when the launch extra
        // asked for it.
        onBackPressedDispatcher.addCallback {
            finish()
            if (showHomeAfterClosing) {
                moduleMediator.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including configuration changes, not only when the user
        // closes the screen.
        moduleMediator.onStart()
    }

    override fun onPause() {
        // The check-offline flag is set each time the activity pauses, before the superclass
        // handles the pause.
        preferences.setCheckOffline(true)
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up button goes through the back dispatcher, so it behaves exactly like the back
            // callback registered in onCreate.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val PARAM_SHOW_HOME_AFTER_CLOSING = "show_home_after_closing"
    }
}
