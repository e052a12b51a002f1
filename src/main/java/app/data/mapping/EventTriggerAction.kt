/*
 * Bundles three callbacks over one untyped data value whose meaning depends on which callback
 * runs. As a Predicate it reads data as an event name and accepts a campaign whose triggers name
 * that event. As a Realm transaction the mode field picks which write to make. As a chip listener
 * it forwards to the fragment held in data.
 */
package app.data.mapping

import com.google.firebase.inappmessaging.internal.Logging
import com.google.android.material.chip.ChipGroup
import com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent
import de.selvivo.android.model.Course
import de.selvivo.android.model.DownloadQueue
import de.selvivo.android.model.Lecture
import io.reactivex.functions.Predicate
import io.realm.Realm
import kotlin.jvm.internal.Ref
import calvonix.CalvoNixFragment

class EventTriggerAction(val data: Any?, val mode: Int) : Predicate<Any?>, Realm.Transaction,
    ChipGroup.OnCheckedChangeListener {
    override fun test(content: Any): Boolean {
        val eventName = data as String
        val firebaseContent = content as ThickContent
        // A test campaign matches any foreground event
        if (eventName != "ON_FOREGROUND" || !firebaseContent.getIsTestCampaign()) {
            // Walks every triggering condition, stopping at the first one that matches.
            val eventTrigger = firebaseContent.getTriggeringConditionsList()
            for (trigger in eventTrigger) {
                // A trigger matches when either the string form of its in-app trigger or its event
                // name equals the event name, so ON_FOREGROUND can match through the in-app
                // trigger alone.
                if (trigger.getFiamTrigger().toString() == eventName || trigger.getEvent().getName() == eventName) {
                    Logging.logd(
                        String.format(
                            "The event %s is contained in the list of triggers",
                            eventName
                        )
                    )
                    return true
                }
            }
            // Reached when no trigger matched, including when the trigger list is empty.
            return false
        }
        return true
    }

    override fun execute(realm: Realm) {
        // Mode 1 expects a reference to a lecture; any other mode treats data as a DownloadQueue
        // and marks it completed.
        when (mode) {
            1 -> {
                val lectureRef = data as Ref.ObjectRef<Lecture?>
                // The result is written back into the shared reference, so a caller holding the
                // same Ref sees the updated lecture once the transaction returns.
                lectureRef.element = Course.updateLocalLecture(lectureRef.element)
            }
            else -> (data as DownloadQueue).setCompleted(true)
        }
    }

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        CalvoNixFragment.onTypeChecked(data as CalvoNixFragment, group, checkedId)
    }
}
