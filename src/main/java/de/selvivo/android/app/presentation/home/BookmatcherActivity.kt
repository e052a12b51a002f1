/*
 * Shows the bookmatcher fragment in the root container, under an action bar that has a title and
 * an up arrow that acts as back.
 */
package de.selvivo.android.app.presentation.home

import bookmatcher.BookmatcherFragment
import android.os.Bundle
import android.view.MenuItem
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

class BookmatcherActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bookmatcher)

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.root, BookmatcherFragment())
                .commit()
        }

        with(supportActionBar!!) {
            setTitle(R.string.bookmatcher)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
