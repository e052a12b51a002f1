package de.selvivo.android

import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import base.BaseApplication
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import com.pelrivo.humansdk.HKServices
import com.google.firebase.FirebaseApp
import com.google.firebase.perf.application.AppStateMonitor
import com.yariksoffice.lingver.Lingver
import de.selvivo.android.config.receivers.ConnectionChangeReceiver
import de.selvivo.android.di.koinModule
import de.selvivo.android.model.User
import de.selvivo.billing.billing_lib.BillingClientLifecycleObserver
import org.greenrobot.eventbus.EventBus
import app.di.factories.AppComponent
import app.di.factories.AppModule
import app.di.factories.RealmConfigurator
import io.realm.Realm
import javax.inject.Inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import app.prefs.AppSharedPreferences
import startup.LibraryInitializer

open class SelvivoApplication : BaseApplication() {
    @Inject
    lateinit var preferences: AppSharedPreferences

    @JvmField
    @Inject
    var connectivityManager: ConnectivityManager? = null

    @JvmField
    @Inject
    var billingObserver: BillingClientLifecycleObserver? = null
    private var networkUnmetered: Boolean = false
    lateinit var appComponent: AppComponent
        private set

    /**
     * Returns whether any network is connected. It also records in networkUnmetered whether that
     * network is Wi-Fi, WiMAX or Ethernet. With no connection the flag is reset to false.
     */
    fun isUnmeteredNetworkConnected(): Boolean {
        val netInfo = connectivityManager!!.activeNetworkInfo
        return if (netInfo != null && netInfo.isConnectedOrConnecting) {
            networkUnmetered = netInfo.type == ConnectivityManager.TYPE_WIFI
                    || netInfo.type == ConnectivityManager.TYPE_WIMAX
                    || netInfo.type == ConnectivityManager.TYPE_ETHERNET
            true
        } else {
            networkUnmetered = false
            false
        }
    }

    override fun onCreate() {
        super.onCreate()
        // instance is set before anything else so later startup steps can reach the application.
        instance = this
        val builder = ComponentBuilder()
        builder.setComponent(AppModule(this))
        appComponent = builder.build()
        (appComponent as AppComponentImpl).injectApplication(this)
        startKoin {
            androidContext(this@SelvivoApplication)
            androidLogger(Level.INFO)
            modules(koinModule())
        }
        FirebaseApp.getApps(this).isEmpty()
        unregisterActivityLifecycleCallbacks(AppStateMonitor.getInstance())
        val config = AdjustConfig(this, "", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.VERBOSE)
        config.setOnAttributionChangedListener(object : OnAttributionChangedListener {
            override fun onAttributionChanged(attribution: AdjustAttribution?) {
                applyAttribution(this@SelvivoApplication, attribution)
            }
        })
        Adjust.setEnabled(true)
        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(AdjustActivityCallbacks())
        // billingObserver must already be injected; a null value throws here.
        ProcessLifecycleOwner.get().lifecycle.addObserver(billingObserver!!)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(
            ConnectionChangeReceiver(),
            intentFilter
        )
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            ForegroundBackgroundListener(
                this
            )
        )
        // The per-user default Realm is configured only when a non-empty uid is stored.
        val userId = preferences.userUid
        if (userId != null && userId.isNotEmpty()) {
            Log.d(
                "SelvivoApplication",
                "Set default realm for the user."
            )
            RealmConfigurator.configure(userId)
        }
        Realm.init(this)
        preferences.initDeviceLanguage()
        // initDeviceLanguage must run first, because the selected language is read with !! here.
        Lingver.init(this, preferences.selectedDeviceLanguage!!)
        HKServices.getInstance().setup(this, PelriVoListener())
        LibraryInitializer.init(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the stored language after each system configuration change. With no stored
        // language, the new configuration is left unchanged.
        preferences.selectedDeviceLanguage?.let {
            Lingver.getInstance().setLocale(this,
                it
            )
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only resume and pause are forwarded to Adjust. All other events are ignored.
     */
    private class AdjustActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle?
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Each read reconfigures Realm for the stored uid and returns a detached copy of the first
     * User, or null when there is none. The Realm instance is closed by use.
     */
    val currentUser: User?
        get() {
            RealmConfigurator.configure(preferences.userUid)
            Realm.getDefaultInstance().use { realm ->
                val results = realm.where(
                    User::class.java
                ).findAll()
                return when {
                    !results.isEmpty() -> {
                        val first: User? = results.first()
                        first?.let {
                            realm.copyFromRealm(
                                it
                            )
                        }
                    }
                    else -> null
                }
            }
        }

    val isNetworkAvailable: Boolean
        get() {
            val networkInfo = connectivityManager?.activeNetworkInfo
            return networkInfo?.let { it.isConnectedOrConnecting } ?: false
        }
    val unmeteredState: Boolean?
        get() {
            // networkUnmetered is refreshed before it is read, so the value is never null despite
            // the nullable type.
            isUnmeteredNetworkConnected()
            return networkUnmetered
        }

    companion object {
        var instance: SelvivoApplication? = null
            private set

        private fun applyAttribution(
            application: SelvivoApplication,
            attribution: AdjustAttribution?
        ) {
            if (attribution != null) {
                // Null or empty click labels and tracker names are skipped, so previously saved
                // values stay in place.
                if (attribution.clickLabel != null && attribution.clickLabel.isNotEmpty()) {
                    application.preferences.adjustClickLabel = attribution.clickLabel
                }
                if (attribution.trackerName != null && attribution.trackerName.isNotEmpty()) {
                    application.preferences.adjustName = attribution.trackerName
                }
            }
        }
    }
}
