/*
 * Shows the spaced repetition screen by placing a SpacedRepetitionFragment in R.id.container, with
 * fixed arguments: scope "spaced-repetition", scope id 0, and the toolbar, settings menu, back
 * button, new charts and quiz-overview flags all set to true.
 */
package de.selvivo.android.module.spaced_repetition

import android.os.Bundle
import android.view.MenuItem
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

class SpacedRepetitionActivity : RequestedOrientationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spaced_repetition)
        // Only on first creation: after a configuration change the fragment manager restores the
        // existing fragment with its arguments, and adding again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            val fragment = SpacedRepetitionFragment()
            fragment.arguments = Bundle().apply {
                putString("scope", "spaced-repetition")
                putLong("scope_id", 0)
                putBoolean("HAS_SETTINGS_MENU", true)
                putBoolean("SHOULD_SHOW_TOOLBAR", true)
                putBoolean("HAS_BACK_BUTTON", true)
                putBoolean("SHOULD_SHOW_NEW_CHARTS", true)
                putBoolean("QUIZ_OVERVIEW_SPECIAL_CASE", true)
            }
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container, fragment
                )
                .commit()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button acts as a back press, but the result still comes from super, so
        // this method does not report the item as consumed.
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
