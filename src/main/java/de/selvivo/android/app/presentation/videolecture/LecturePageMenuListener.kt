/*
 * One object serves three callback interfaces, and what its untyped fields b and c must hold
 * depends on which callback fires: c as the Player for event iteration, b as a Context and c as a
 * list for task success, and b as the page item and c as the fragment for menu clicks. A
 * mismatched pairing throws ClassCastException at the cast.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.android.exoplayer2.Player
import de.selvivo.android.app.R
import de.selvivo.android.app.core.data.videolecture.LecturePageId
import de.selvivo.android.app.core.data.videolecture.LecturePageItem
import de.selvivo.android.app.presentation.videolecture.notes.NotesSettingsActivity
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnSuccessListener
import bo.app.r1_2

class LecturePageMenuListener(
  val b: Any, val c: Any
) : OnSuccessListener<Void?>, ListenerSet.IterationFinishedEvent<Player.Listener>, Toolbar.OnMenuItemClickListener {

  override fun invoke(listener: Player.Listener, flags: FlagSet) {
    listener.onEvents(c as Player, Player.Events(flags))
  }

  override fun onSuccess(t: Void?) {
    r1_2.h(b as Context,
      c as List<Nothing>,
      t)
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    val item_ = b as LecturePageItem
    return (c as LecturePageFragment).run {
      var result = false
      // Only the bookmark action returns true, after triggering the activity's back handling;
      // settings and unknown ids return false.
      when (item.itemId) {
        R.id.action_bookmark -> {
          requireActivity().run {
            val videoLectureActivity = this as VideoLectureActivity
            videoLectureActivity.onBackPressedDispatcher.onBackPressed()
            result = true
          }
        }
        R.id.action_settings -> {
          // Pages other than quiz and notes start nothing on settings.
          if (item_.id == LecturePageId.QUIZ.id) {
            startActivity(Intent(requireContext(), QuizSettingsActivity::class.java))
          }
          if (item_.id == LecturePageId.NOTES.id) {
            startActivity(Intent(requireContext(), NotesSettingsActivity::class.java))
          }
        }
      }
      return@run result
    }
  }
}
