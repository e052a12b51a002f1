/*
 * Fills an included card with spaced repetition counts and wires its study button to the caller's
 * listener, enabling it only when some card is due, later or overdue.
 */
package de.selvivo.android.module.spaced_repetition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.IncludeFrameBinding
import androidx.fragment.app.Fragment
import de.selvivo.android.R
import model.CourseProgress

class CardTotalDueFragment: Fragment() {

    private var binding: IncludeFrameBinding? = null

    /**
     * Call only while the view exists; otherwise the null-safe chain skips every update.
     */
    fun showSpacedRepetition(listener: View.OnClickListener?, spacedRepetition: CourseProgress) {
        val layoutBinding = binding?.include
        layoutBinding?.image?.visibility = View.GONE
        layoutBinding?.text2?.text = getString(R.string.spaced_repetition_answered_header)
        layoutBinding?.text1?.text = getString(R.string.spaced_repetition_answered_subheader)
        layoutBinding?.layout?.visibility = View.VISIBLE
        layoutBinding?.caption?.text = spacedRepetition.answeredCount.toString()
        layoutBinding?.titleText?.text = spacedRepetition.due.toString()
        layoutBinding?.detail?.text = spacedRepetition.later.toString()
        layoutBinding?.label?.text = spacedRepetition.overdue.toString()
        // answeredCount is left out of the total: due 0, later 0 and overdue 0 disable the button
        // even with answers recorded, while due 2, later 0 and overdue 1 give 3 and enable it.
        val total = spacedRepetition.due + spacedRepetition.later + spacedRepetition.overdue
        val isHaveCards = total > 0
        layoutBinding?.primaryButton?.text = getString(R.string.study_now)
        // A null listener leaves the button with no click handler.
        layoutBinding?.primaryButton?.setOnClickListener(listener)
        layoutBinding?.primaryButton?.isEnabled = isHaveCards
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = IncludeFrameBinding.inflate(inflater, container)
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
