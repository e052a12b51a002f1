/*
 * Routes a view click to one of four actions chosen by the integer type, casting the untyped
 * target to the class that action needs. A target that doesn't match its type fails with
 * ClassCastException at click time.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.os.Bundle
import android.view.View
import app.privovan.CurriculumListFragment
import com.google.android.material.snackbar.Snackbar
import de.selvivo.android.app.presentation.videolecture.LectureFooterFragment
import de.selvivo.android.model.Lecture
import de.selvivo.android.module.bookmatcher.BookAdapter

// Click handler shared by several screens; the type selects the target
class ActionClickListener(val target : Any, val type : Int) : View.OnClickListener {

    override fun onClick(v: View) {
        return when(type) {
            0 -> (target as Snackbar).dismiss()
            1 -> {
                val fragment = target as LectureFooterFragment
                // requireArguments throws if the fragment has no arguments; a missing key yields 0
                // or 0f.
                val lectureId =  fragment.requireArguments().getInt("lecture_id")
                val speed = fragment.requireArguments().getFloat("lecture_speed")
                val bundle = Bundle()
                bundle.putString("arg_lecture_uid", Lecture.getLuid(lectureId))
                bundle.putFloat("lecture_speed", speed)
                // The bundle goes to the mediator before the activity is finished.
                fragment.activityMediator.onLoadState(bundle)
                fragment.requireActivity().finish()
            }
            2 -> BookAdapter.onScanClick(target as BookAdapter)
            else -> CurriculumListFragment.refreshList(target as CurriculumListFragment)
        }
    }
}
