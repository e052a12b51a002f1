package de.selvivo.android.app.presentation.billing

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.app.AlertDialog
import android.preference.PreferenceManager
import androidx.startup.InitializationProvider
import app.prefs.AppSharedPreferences
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import de.selvivo.android.awaitOnMainLooper
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.signIn
import de.selvivo.android.startClean
import de.selvivo.android.runApiServiceWork
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import org.junit.After
import y8.ProductItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Subscription and free trial as a signed-in user meets them: plans shown, nothing to restore, the trial refused. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobTest {

    private val app get() = RuntimeEnvironment.getApplication() as SelvivoApplication

    @Before
    fun setUp() {
        startClean()
        signIn("anna.berger@example.org", "herzkammer42")
        // the system creates the manifest's providers; the process lifecycle, which the billing connection follows, starts there
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.selvivo.android.wup.androidx-startup")
    }

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    /** The intent a mediator module builds for a screen (ApiManagerNonflattened.createIntent). */
    private fun moduleIntent(screen: ModuleIdentifier) = Intent().setClassName(app, screen.getModuleName())

    @Test
    fun plansAreShownNothingIsRestoredAndTheFreeTrialIsRefused() {
        val subscription = Robolectric.buildActivity(SubscriptionActivity::class.java,
            moduleIntent(ModuleIdentifier.SUBSCRIPTION)).setup().also { opened += it }.get()
        val headline = subscription.findViewById<TextView>(R.id.detail_text)
        awaitOnMainLooper("no plans") { headline.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Selvivo Premium", headline.text.toString())

        // restore, as the settings' restore entry opens it: the store holds no purchase
        RestorePurchasesFragment().show(subscription.supportFragmentManager, "restore_purchases")
        val restored = awaitOnMainLooper("no restore answer") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals(app.getString(R.string.subscription_restore_failed),
            restored.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // the trial offer for a user who never had a trial (user.json: trial_not_used)
        runApiServiceWork(Intent("checkUserTrialStatus"))
        val trial = Robolectric.buildActivity(FreeTrialOnDemandActivity::class.java,
            moduleIntent(ModuleIdentifier.FREE_TRIAL_ON_DEMAND).putExtra("free_trial_on_demand_view_state", 1)).setup().also { opened += it }.get()
        val start = trial.findViewById<Button>(R.id.button)
        assertEquals(app.getString(R.string.button_continue), start.text.toString())
        start.performClick()
        runApiServiceWork(Intent(ApiService.ACTION_START_USER_FREE_TRIAL))
        // refused: the request stays open on screen and no trial is given
        assertFalse(start.isEnabled)
        assertEquals(View.VISIBLE, trial.findViewById<View>(R.id.footer_view).visibility)
        assertFalse(AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app)).hasFreeTrial())
    }

    /** A Play purchase made by test code alone (the store stand-in sells nothing). */
    private fun purchase(productId: String) = ProductItem(Purchase::class.java.getDeclaredConstructor(String::class.java)
        .apply { isAccessible = true }
        .newInstance("""{"productIds":["$productId"],"purchaseToken":"token-1","orderId":"GPA.1","purchaseState":1}"""))

    @Test
    fun theBackEndVerifiesNoPurchaseAndStoresTheFailureOfAnUnknownPlan() {
        val repository = SubscriptionFragment().also { app.appComponent.inject(it) }.billingViewModel.repository
        val preferences = AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app))
        val failed = mutableListOf<String>()
        val paid = mutableListOf<Any>()
        for (plan in listOf("premium.monthly", "premium.unknown")) {
            // off the main thread: the repository hands its answer to the main dispatcher
            thread {
                runBlocking {
                    repository.verifyPurchase(mapOf("PARAM_USER_PURCHASE" to purchase(plan), "PARAM_USER_UID" to "1001",
                        "PARAM_IS_RE_SUBSCRIPTION" to false), { paid += it }, { failed += it })
                }
            }
            awaitOnMainLooper("no answer for $plan") { failed.takeIf { it.contains(plan) } }
        }
        assertEquals(emptyList<Any>(), paid)
        assertEquals(404, preferences.getFailedPaymentStatusCode())
        assertFalse(preferences.hasFreeTrial())
    }
}
