/*
 * Routes app-level callbacks to screens: most overrides ask one injected module for an Intent and
 * start it through the injected application, passing on a Bundle or building one. A few callbacks
 * do work first. onPostCreate and onBackPressed launch coroutines on a main-thread scope that
 * switch to Dispatchers.IO for repository calls. onStop and onBackPressed register this object on
 * the default EventBus before calling ApiService, so that the two @Subscribe handlers receive the
 * reply; each handler unregisters the object and opens a screen chosen by the event. onStart
 * cancels whatever coroutines the scope still has running.
 */
package de.selvivo.android.app.modules.module_mediators

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.billing.BillingGateway
import de.selvivo.android.app.core.repository.courseInformation.CourseInformationSource
import de.selvivo.android.app.core.repository.user.UserService
import events.ActiveMedicineSubscriptionEvent
import apievents.SubscriptionStatusEvent
import de.selvivo.android.module.authentication.LoginActivity
import de.selvivo.android.service.api.ApiService
import io.realm.Realm
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.AppSharedPreferences
import app.prefs.AnalyticsTracker
import app.state.ActivityCreateState
import app.state.ActivityDestroyState
import app.state.ActivityLaunchState
import app.state.ActivityPauseState
import app.state.ActivityResumeState
import app.state.ActivityRestartState
import app.state.ActivitySaveState
import app.state.ActivityStartState
import app.state.ActivityStopState
import app.state.ActivityWebState
import app.state.LogoutModule
import app.state.ServiceBindState
import app.state.ServiceStartState
import app.state.ServiceUnbindState
import app.state.SettingsModule
import app.state.SingleHomeModule
import app.state.ActivityRestoreState

open class MedAppMediator : ActivityMediator {

    /**
     * Takes no arguments; the lateinit fields below are filled by injection afterwards, and
     * reading any of them before that throws UninitializedPropertyAccessException.
     */
    constructor() {
    }

    @Inject
    lateinit var serviceBindState: ServiceBindState

    @Inject
    lateinit var singleHomeModule: SingleHomeModule

    @Inject
    lateinit var onboardingModule: ActivitySaveState

    @Inject
    lateinit var medicalCourseModule: ActivityRestartState

    @Inject
    lateinit var subscriptionModule: ActivityLaunchState

    @Inject
    lateinit var medicalLectureModule: ActivityDestroyState

    @Inject
    lateinit var settingsModule: SettingsModule

    @Inject
    lateinit var subscribedUserModule: ServiceUnbindState

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    @Inject
    lateinit var userRepository: UserService

    @Inject
    lateinit var billingRepository: BillingGateway

    @Inject
    lateinit var confirmationModule: ActivityStopState

    @Inject
    lateinit var unlockContentModule: ActivityResumeState

    @Inject
    lateinit var bookPageModule: ActivityWebState

    @Inject
    lateinit var logoutModule: LogoutModule

    @Inject
    lateinit var bookmarkListModule: ActivityCreateState

    @Inject
    lateinit var multipleSelectionBookmarkListModule: ActivityRestoreState

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var freeTrialOnDemandModule: ActivityPauseState

    @Inject
    lateinit var videoSliderModule: ActivityStartState

    @Inject
    lateinit var searchModule: ServiceStartState

    @Inject
    lateinit var courseInformationRepository: CourseInformationSource

    /**
     * Serves as the Context for every startActivity call here and as the source of currentUser and
     * network availability.
     */
    @Inject
    lateinit var application: SelvivoApplication
    /**
     * MainScope dispatches on the main thread with a SupervisorJob, so one failing coroutine does
     * not cancel its siblings or the scope.
     */
    private val mainScope : CoroutineScope = MainScope()

    override fun onCreate(bundle: Bundle?) {
        application.startActivity(multipleSelectionBookmarkListModule.createIntent(bundle))
    }

    override fun onStart() {
        // Only the children are cancelled, so the scope stays active and onPostCreate and
        // onBackPressed can still launch on it later.
        if (mainScope.isActive) {
            mainScope.coroutineContext.cancelChildren(CancellationException("Resources cleanup", null))
            Log.d("MedAppMediator", "Cleaning up resources...")
        }
    }

    override fun onSaveState(bundle: Bundle?) {
        application.startActivity(bookmarkListModule.createIntent(bundle))
    }

    override fun onRestoreState(bundle: Bundle?) {
        application.startActivity(medicalCourseModule.createIntent(bundle))
    }

    /**
     * The incoming bundle is ignored; the search intent is built without arguments.
     */
    override fun onNewIntent(bundle: Bundle?) {
        application.startActivity(searchModule.createIntent())
    }

    override fun onLoadState(bundle: Bundle?) {
        application.startActivity(medicalLectureModule.createIntent(bundle))
    }

    override fun onResume() {
        val bookPrefs = bookPageModule.webSession
        // currentUser may be null, and then getDefaultBook receives a null uId.
        val book = bookPrefs.getDefaultBook(application.currentUser?.uId)
        application.startActivity(bookPageModule.createIntent(book))
    }

    override fun onPause() {
        // Built directly rather than through a module; FLAG_ACTIVITY_NEW_TASK is required because
        // the application, not an Activity, starts it.
        val intent = Intent(application, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        application.startActivity(intent)
    }

    override fun onStop() {
        // Registration must come before the status request so the resulting event reaches the
        // subscribers below; the check stops a repeated onStop from registering the same object
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        ApiService.checkMedicineSubscriptionStatus(application)
    }

    override fun setInForeground(isForcedLogout: Boolean) {
        // onLowMemory reaches the same logout screen but sends "invalidate_session" instead of
        // this flag.
        val bundle = Bundle().apply {
            putBoolean("is_forced_logout", isForcedLogout)
        }
        application.startActivity(logoutModule.createIntent(bundle))
    }

    override fun onPostCreate(bundle: Bundle?) {
        // The steps run in order on the main thread, suspending at each withContext until the IO
        // work returns.
        mainScope.launch {
            // The billing fetch runs only when the bundle exists and holds a non-null
            // "normalized_title"; otherwise it is skipped.
            bundle?.let { bundleVal ->
                bundleVal.getString("normalized_title")?.let { topic ->
                    withContext(Dispatchers.IO) {
                        billingRepository.fetchStatus(topic)
                    }
                }
            }

            if (TextUtils.equals("de.selvivo.android.wup", "de.selvivo.android.nursing")) {
                ApiService.getNursingSubscriptionConfigurations(application)
            } else {
                ApiService.requestSubscriptionConfigurations(application)
            }

            val user = application.currentUser!!
            // The flag is set on the in-memory user and then written to Realm; use closes the
            // Realm instance even if the transaction throws.
            user.hasActiveContent = true

            Realm.getDefaultInstance().use {
                it.executeTransaction(CopyUserToRealmTransaction(user))
            }

            bundle?.also {
                // getInt returns 0 for a missing key, so a bundle without these keys gives 0 and 0
                // and skips the load; product_id 0 with user_type_id 3 still loads, because one
                // positive value is enough.
                val productId = it.getInt("product_id")
                val productTypeId = it.getInt("user_type_id")

                if (productId > 0 || productTypeId > 0) {
                    withContext(Dispatchers.IO) {
                        courseInformationRepository.loadCourseInformation(productId, productTypeId)
                    }
                }

                // CLEAR_TASK is added to whatever flags createIntent set; the confirmation screen
                // opens only when a bundle was given.
                application.startActivity(confirmationModule.createIntent(it).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
                return@launch
            }
        }
    }

    override fun onDestroy() {
        application.startActivity(unlockContentModule.createIntent())
    }

    override fun onNavigate(fragment: String?) {
        val bundle = Bundle().apply {
            // The fragment name, possibly null, goes under "arg_fragment_intance"; onRefresh uses
            // the same key with the fixed value "settings".
            putString("arg_fragment_intance", fragment)
        }
        application.startActivity(settingsModule.createIntent(bundle))
    }

    override fun onLowMemory() {
        val bundle = Bundle().apply {
            putBoolean("invalidate_session", true)
        }
        application.startActivity(logoutModule.createIntent(bundle))
    }

    override fun onBackPressed() {
        mainScope.launch {
            withContext(Dispatchers.IO) {
                // Everything below runs inside the callback given to userMedicineTopic, so none of
                // it happens unless that method invokes the callback.
                userRepository.userMedicineTopic {
                    // The offline-check preference is set before the network test, whichever
                    // branch follows.
                    appSharedPreferences.setCheckOffline(true)

                    (application).let {
                        if (it.isNetworkAvailable) {
                            // The qualified this is needed because plain this inside the
                            // withContext block is the CoroutineScope. Registration comes before
                            // checkUserTrialStatus for the same reason as in onStop.
                            if (!EventBus.getDefault().isRegistered(this@MedAppMediator)) {
                                EventBus.getDefault().register(this@MedAppMediator)
                            }
                            ApiService.checkUserTrialStatus(it)
                        } else {
                            // With no network the user goes straight to the home screen, and no
                            // registration happens.
                            it.startActivity(singleHomeModule.createIntent())
                        }

                        if (TextUtils.equals("de.selvivo.android.wup", "de.selvivo.android.nursing")) {
                            ApiService.getNursingSubscriptionConfigurations(it)
                        } else {
                            ApiService.requestSubscriptionConfigurations(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread, whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenSubscriptionWallEvent(event: SubscriptionStatusEvent) {
        // Unregistering removes both handlers of this object, so neither fires again until onStop
        // or onBackPressed registers it anew.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // Active subscribers get the payment date and error flag in the bundle; others get an
        // empty bundle.
        application.startActivity(if (event.isActive) {
            // User has subscription
            val bundle = Bundle().apply {
                putString("next_payment_date",
                    event.nextPaymentDate())
                putBoolean("error",
                    event.hasError())
            }
            subscribedUserModule.createIntent(bundle)
        } else {
            // User does not have subscription
            val bundle = Bundle()
            subscriptionModule.createIntent(bundle)
        })
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread. The event is never
     * read, so a null event is accepted.
     */
    @Subscribe
    fun onUserActiveMedicineSubscriptionEvent(event: ActiveMedicineSubscriptionEvent?) {
        application.startActivity(singleHomeModule.createIntent())

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // The check uses userRepository's current user, not application.currentUser, and passes a
        // null uId when none is set.
        if (appSharedPreferences.hasSubscription(userRepository.currentUser?.uId)) {
            // Both branches log "user_is_logged"; only the first event name depends on the stored
            // subscription.
            tracker.logEvent(null, "user_is_premium")
            tracker.logEvent(null, "user_is_logged")
        } else {
            tracker.logEvent(null, "user_is_regular")
            tracker.logEvent(null, "user_is_logged")
        }
    }

    override fun onPostResume(bundle: Bundle?) {
        application.startActivity(onboardingModule.createIntent(bundle))
    }

    override fun onRefresh() {
        val bundle = Bundle().apply {
            putString("arg_fragment_intance", "settings")
        }
        application.startActivity(settingsModule.createIntent(bundle))
    }

    override fun onConfigChanged(bundle: Bundle?) {
        application.startActivity(freeTrialOnDemandModule.createIntent(bundle))
    }

    override fun onAttach(bundle: Bundle?) {
        // NEW_TASK combined with CLEAR_TASK replaces the whole existing task with the screen from
        // videoSliderModule.
        application.startActivity(videoSliderModule.createIntent(bundle).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }
}
