/*
 * Shows a screen with a titled action bar and a back-arrow up button, and hosts a CalvoNixFragment
 * inside R.id.fragmentContainer.
 */
package de.selvivo.android.app.presentation.studyplanerfilter

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import de.selvivo.android.R
import calvonix.CalvoNixFragment

class StudyPlannerFilterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study_planner_filter)

        supportActionBar?.setTitle(getString(R.string.study_planner_filter_screen_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment already in the container, and replacing it again would discard that restored
        // instance.
        if (savedInstanceState == null) {
            val welcomeFragment =
                CalvoNixFragment()
            // The launching intent's extras are passed on unchanged as the fragment's arguments.
            welcomeFragment.arguments = intent.extras
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.fragmentContainer,
                welcomeFragment,
                null
            )
            transaction.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Sends the up arrow through the back dispatcher, so registered back callbacks run
                // just as they do for the system back key.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
