/*
 * Hosts the notes fragment in a plain fragment layout and treats the home menu item as a back
 * press.
 */
package de.selvivo.android.app.presentation.home.notes

import android.os.Bundle
import android.view.MenuItem
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

class NotesActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        // Guarded so that recreation reuses the restored fragment instead of adding a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.root, NotesFragment()).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
