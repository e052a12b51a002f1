/*
 * Hosts the patient-notes navigation graph under an action bar titled with notes, whose up button
 * shows a close icon. Preferences are injected from the application component. The main menu is
 * inflated with its settings item hidden, and selected items go to the navigation controller
 * first, then to the default handling.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity
import javax.inject.Inject
import app.prefs.AppSharedPreferences

class PatientNotesActivity : RequestedOrientationActivity() {

    @Inject
    lateinit var preferences: AppSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notes)

        val application = application as SelvivoApplication
        application.appComponent.inject(this)

        supportActionBar?.setTitle(R.string.notes)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        menuInflater.inflate(R.menu.menu_main, menu)

        // Hidden rather than removed; menu_main must contain dest_settings, or setting isVisible
        // on the missing item throws.
        val settingsMenuItem = menu.findItem(R.id.dest_settings)
        settingsMenuItem.isVisible = false

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button triggers back handling but does not return, so the same item still
        // reaches the preferences check and NavigationUI below.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        // Fails early when the preferences were not injected
        preferences
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item)
    }

}
