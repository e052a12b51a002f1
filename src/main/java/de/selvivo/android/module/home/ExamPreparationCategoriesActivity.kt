/*
 * Screen that shows a CatalogFragment. It passes the launching intent's extras through as the
 * fragment's arguments and sends the Up button through back navigation.
 */
package de.selvivo.android.module.home

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import de.selvivo.android.R
import app.privovan.CatalogFragment

class ExamPreparationCategoriesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selvivo_tabs_for_details)

        // This runs on every onCreate, including recreation, so a new fragment always replaces any
        // restored one.
        var frag = CatalogFragment()

        val bundle = intent.extras
        // Null when the intent has no extras, which leaves the fragment without arguments.
        frag.arguments = bundle
        // Throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragment, frag, null)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Returns false after handing the Up press to the back dispatcher.
            onBackPressedDispatcher.onBackPressed()
            false
        } else super.onOptionsItemSelected(item)
    }
}
