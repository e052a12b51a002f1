/*
 * Hosts one ConceptPageFragment in fragmentContainer and turns the toolbar up arrow into a back
 * press.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.os.Bundle
import android.view.MenuItem
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

class ConceptPageActivity : RequestedOrientationActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_concept_page)

    // The fragment is added only on first creation, because after recreation the fragment manager
    // restores it and adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      val transaction = supportFragmentManager.beginTransaction()
      transaction.add(R.id.fragmentContainer, ConceptPageFragment())
      transaction.commit()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> onBackPressedDispatcher.onBackPressed()
    }

    // The result of super is returned even when home was handled.
    return super.onOptionsItemSelected(item)
  }
}
