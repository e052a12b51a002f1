/*
 * Shows the PrivoVan options screen by filling the layout's fragment container with a
 * PrivoVanOptionsFragment whose arguments set SHOW_BACK_BUTTON to true, and sends the toolbar's
 * home item into the back-press dispatcher.
 */
package de.selvivo.android.module.qbank

import android.os.Bundle
import android.view.MenuItem
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity
import app.privovan.PrivoVanOptionsFragment

class PrivoVanActivity: RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_privovan)

        val fragment = PrivoVanOptionsFragment()

        fragment.arguments = Bundle().also { args -> args.putBoolean("SHOW_BACK_BUTTON", true) }

        // Replace clears whatever the container already holds, so a recreated activity still ends
        // up with one fresh options fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, null)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId === android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return false
        }
        return super.onOptionsItemSelected(item)
    }
}
