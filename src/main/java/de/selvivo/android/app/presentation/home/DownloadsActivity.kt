/*
 * Hosts the downloads fragment below an action bar with a title and an up arrow, and handles up as
 * a back press.
 */
package de.selvivo.android.app.presentation.home

import android.os.Bundle
import android.view.MenuItem
import app.home.DownloadsFragment
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

class DownloadsActivity: RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_downloads)

        // Skipped on recreation because the fragment manager restores the fragment itself, and
        // adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.root, DownloadsFragment()).commit()
        }

        // checkNotNull throws IllegalStateException if the theme supplies no action bar.
        with(checkNotNull(supportActionBar)) {
            setTitle(getString(R.string.downloads_title_singular))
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
