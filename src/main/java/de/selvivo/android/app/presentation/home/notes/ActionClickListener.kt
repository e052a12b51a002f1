/*
 * Routes view clicks to one of three actions chosen by an integer kind, casting the untyped target
 * to the type that action needs.
 */
package de.selvivo.android.app.presentation.home.notes

import android.content.Intent
import android.view.View
import de.selvivo.android.model.Category
import de.selvivo.android.module.home.HomeMedActivity
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment
import events.CategoryEvent
import org.greenrobot.eventbus.EventBus

// Shared click listener; kind selects which target type and action apply.
class ActionClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // NEW_TASK with CLEAR_TASK finishes every activity in the current task before
            // HomeMedActivity starts, and qbankTabPosition travels under the Extra_tab key.
            0 -> {
                val fragment = target as NotesFragment
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        HomeMedActivity::class.java
                    ).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra(
                            "Extra_tab",
                            HomeMedActivity.qbankTabPosition
                        )
                    })
            }

            // Posts a CategoryEvent carrying the category on the default EventBus, so the result
            // depends on its subscribers.
            2 -> {
                EventBus.getDefault()
                    .post(CategoryEvent((target as Category), 0))
            }

            else -> {
                // Every other kind value lands here, and a target of another type throws
                // ClassCastException, as the casts in the other branches do.
                SpacedRepetitionFragment.showOpenCard((target as SpacedRepetitionFragment))
            }
        }
    }
}
