/*
 * Hosts the settings fragment in a toolbar layout, sets the action bar title and turns its up
 * arrow into a back press.
 */
package de.selvivo.android.app.presentation.home

import android.os.Bundle
import android.view.MenuItem
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity
import settings.SettingsFragment

class SettingsActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar_fragment)
        // Added only when there is no saved state, since a recreated activity gets its fragment
        // back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.root, SettingsFragment()).commit()
        }
        // Both calls throw IllegalStateException when there is no action bar.
        checkNotNull(supportActionBar).setTitle(R.string.settings)
        checkNotNull(supportActionBar).setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
