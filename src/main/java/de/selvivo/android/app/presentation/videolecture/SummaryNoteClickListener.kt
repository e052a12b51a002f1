/*
 * Handles two clicks by action code. Code 0 saves a summary note and closes its activity; any
 * other code passes the click to SpacedRepetitionFragment.onStartClick.
 */
package de.selvivo.android.app.presentation.videolecture

import android.view.View
import app.bridge.SummaryNoteTransaction
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment
import io.realm.Realm
import sync.SyncScheduler

class SummaryNoteClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val summaryNoteActivity = target as SummaryNoteActivity
                // use closes the Realm even if the transaction throws. Sync is requested only
                // after the transaction completes, and the activity finishes last.
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction(
                        SummaryNoteTransaction(
                            summaryNoteActivity,
                            realm
                        )
                    )
                    SyncScheduler.requestSync()
                    summaryNoteActivity.finish()
                    Unit
                }
            }
            else -> {
                SpacedRepetitionFragment.onStartClick(target as SpacedRepetitionFragment)
            }
        }
    }
}
