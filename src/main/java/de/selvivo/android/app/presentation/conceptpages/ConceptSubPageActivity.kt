/*
 * Shows a ConceptSubPageFragment under a toolbar and passes on the catalog and category ids this
 * activity was launched with. The fragment is created only on a fresh start, and the toolbar's up
 * button behaves like back.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.os.Bundle
import android.view.MenuItem
import app.ui.binding.ToolbarLayoutBinding
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

class ConceptSubPageActivity : RequestedOrientationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        setSupportActionBar(binding.toolbar)

        // Get the ActionBar here to configure the way it behaves.
        val actionBar = supportActionBar
        val intent = intent
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)
        val arguments = Bundle()
        // Missing extras default to 0. The keys, including the spelling CATEGOTY_ID, must match
        // what ConceptSubPageFragmentAttachNetworkObserver reads from the fragment arguments.
        arguments.putInt("CATALOG_ID", intent.getIntExtra("CATALOG_ID", 0))
        arguments.putInt("CATEGOTY_ID", intent.getIntExtra("CATEGOTY_ID", 0))
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            val fragment = ConceptSubPageFragment()
            fragment.arguments = arguments
            beginTransaction
                .replace(
                    R.id.container,
                    fragment,
                    "fragment_course"
                ).commit()
        }
    }

    private lateinit var binding: ToolbarLayoutBinding

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // Up goes through the back dispatcher, so it acts like the system back button; the
            // return value still comes from super.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
