/*
 * Hosts the lobby screen. On first creation it places a LobbyFragment into the container, passing
 * along the assignmentId intent extra as a fragment argument, and it gives the action bar a title
 * and a close icon that acts as back.
 */
package de.selvivo.android.app.presentation.lobby

import android.os.Bundle
import android.view.MenuItem
import de.selvivo.android.ui.RequestedOrientationActivity

class LobbyActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_lobby)

        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // adding it again would duplicate it. A missing extra yields id 0.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.container,
                    LobbyFragment().apply {
                        arguments = Bundle().apply {
                            putInt(
                                "assignmentId",
                                intent.getIntExtra("assignmentId", 0)
                            )
                        }
                    },
                    null
                )
                // commitNow runs the transaction synchronously, so the fragment is attached before
                // onCreate continues.
                commitNow()
            }
        }

        supportActionBar?.run {
            setTitle(R.string.exam_lobby)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_toolbar)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home icon is routed through the back dispatcher, and the superclass result is
            // still returned.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
