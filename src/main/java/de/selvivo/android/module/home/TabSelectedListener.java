package de.selvivo.android.module.home;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom bar listener of HomeMedActivity: a selected item shows the fragment of its tab.
 */
public final class TabSelectedListener implements NavigationBarView.OnItemSelectedListener {
    private final HomeMedActivity activity;

    public TabSelectedListener(HomeMedActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        HomeMedActivity.selectTab(activity, item);
        return true;
    }
}
