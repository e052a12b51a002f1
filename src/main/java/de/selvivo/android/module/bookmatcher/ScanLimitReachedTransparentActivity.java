/*
 * Shows the scan-limit-reached layout, injects its dependencies, and hands back-button handling to
 * a ScanLimitBackCallback.
 */
package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

public class ScanLimitReachedTransparentActivity extends RequestedOrientationActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acivity_scan_limit_reached);

        ((SelvivoApplication) getApplication()).getAppComponent().inject(this);

        // Adding the callback to the dispatcher lets it take back presses ahead of the default
        // handling, which would otherwise just finish the activity.
        ScanLimitBackCallback scanLimitBackCallback = new ScanLimitBackCallback(ScanLimitReachedTransparentActivity.this);
        getOnBackPressedDispatcher().addCallback(scanLimitBackCallback);

    }

}
