package de.selvivo.android.app.presentation.videolecture

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.privovan.PrivoVanOptionsFragment
import app.ui.RefreshableFragment
import de.selvivo.android.module.lecture.quiz.QuizFragment
import de.selvivo.android.module.qbank.QbankActivity

/**
 * The action value picks the cast: 0 needs a VideoPlayerFragment, 1 a QuizFragment, and any other
 * value an PrivoVanOptionsFragment. A mismatched target throws ClassCastException on click.
 */
public class VideoLectureClickListener(
    val target: RefreshableFragment,
    val action: Int
) : View.OnClickListener {
    @Override
    public override fun onClick(v: View) {
        when (action) {
            0 -> {
                (target as VideoPlayerFragment).onPlayerActionClick()
            }

            1 -> {
                (target as QuizFragment).onQuizActionClick()
            }

            else -> {
                val fragment: Fragment = target as PrivoVanOptionsFragment
                fragment.startActivity(Intent(fragment.activity, QbankActivity::class.java))
            }
        }
    }
}
