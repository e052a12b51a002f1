/*
 * Wraps the application instance and hands out application-wide services derived from it: a Volley
 * request queue, a PieChartStyler, system services, the application context, Firebase Analytics
 * and default shared preferences. Except for getApplication, each method builds or looks up its
 * result on every call, and the only state kept is the application reference. Several factories in
 * this package call these methods and null-check what comes back.
 */
package app.di.factories;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.selvivo.android.SelvivoApplication;

import app.prefs.PieChartStyler;

public final class AppModule {
    private final SelvivoApplication application;

    public AppModule(SelvivoApplication application) {
        this.application = application;
    }

    /**
     * Each call creates and starts a separate Volley queue with its own cache and worker threads,
     * so a caller that wants one shared queue has to keep the result.
     */
    public final RequestQueue provideRequestQueue() { return Volley.newRequestQueue(application); }

    public final SelvivoApplication getApplication() {
        return application;
    }

    public final PieChartStyler provideStorage() {
        return new PieChartStyler(application);
    }

    public final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) application.
            getSystemService(Context.CONNECTIVITY_SERVICE);
    }


    public final Context getAppContext() {
        return application.getApplicationContext();
    }


    public final DownloadManager getDownloadManager() {
        return (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
    }


    public final FirebaseAnalytics getAnalytics() {
        FirebaseAnalytics mFirebaseAnalytics;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(application.getApplicationContext());

        return mFirebaseAnalytics;
    }

    final SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
