/*
 * Shows two option cards, one for question cases and one for a learning path, inside
 * contentLayout. It reuses cards that the child fragment manager already holds under the tags
 * "qbank" and "learningPath", and it creates new ones through OptionCardFactory only when none are
 * found. Each card gets its click listener on every call to onCreateView, and it is added to the
 * layout only if it is not already there. On each resume the fragment makes its toolbar the
 * activity's action bar and sets the up arrow from the SHOW_BACK_BUTTON argument.
 */
package app.privovan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.RefreshableFragment
import app.ui.binding.FragmentPrivoVanOptionsBinding
import app.ui.insets.limitWidthToShortSide
import de.selvivo.android.app.presentation.videolecture.VideoLectureClickListener
import de.selvivo.android.app.presentation.videolecture.VideoLectureNavClickListener

class PrivoVanOptionsFragment : RefreshableFragment() {
    /**
     * Stays null when the fragment has no arguments, and onResume treats null as false.
     */
    private var showBackButton: Boolean? = null
    private lateinit var binding: FragmentPrivoVanOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            showBackButton = arguments!!.getBoolean("SHOW_BACK_BUTTON")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPrivoVanOptionsBinding.inflate(inflater, container)
        // After recreation the child manager restores the card under this tag, but the card's
        // listener is not restored, so the listener is set again below in both cases.
        val qbankFragment = childFragmentManager.findFragmentByTag("qbank") as OptionCardFragment?
            ?: OptionCardFragment.OptionCardFactory.newInstance(
            R.drawable.ic_mcq, R.string.feature_mcq_cases_title,
            R.string.feature_mcq_cases_secondary, R.string.feature_mcq_cases_primary,
            R.string.feature_mcq_cases_action
        )
        qbankFragment.setClickListener(
            VideoLectureClickListener(
                this,
                2
            )
        )
        val learningPathFragment = childFragmentManager.findFragmentByTag("learningPath") as OptionCardFragment?
            ?: OptionCardFragment.OptionCardFactory.newInstance(
            R.drawable.ic_learning_path,
            R.string.feature_learning_path_title,
            R.string.feature_learning_path_secondary,
            R.string.feature_learning_path_primary,
            R.string.feature_learning_path_action
        )
        learningPathFragment.setClickListener(
            VideoLectureNavClickListener(
                this,
                3
            )
        )
        // The learning-path card is committed before the qbank card, so it is added to
        // contentLayout first. The isAdded checks stop a restored card from being added a second
        // time.
        if (!learningPathFragment.isAdded) {
            val fragmentTransaction2 = childFragmentManager.beginTransaction()
            fragmentTransaction2.add(
                binding.contentLayout.id,
                learningPathFragment, "learningPath"
            )
            fragmentTransaction2.commit()
        }
        if (!qbankFragment.isAdded) {
            val fragmentTransaction1 = childFragmentManager.beginTransaction()
            fragmentTransaction1.add(binding.contentLayout.id, qbankFragment, "qbank")
            fragmentTransaction1.commit()
        }
        // In view binding, a nullable field means the view is present only in some layout
        // variants, so the width limit applies only where a scrollView exists.
        binding.scrollView?.let {
            it.limitWidthToShortSide(
            )
        }
        return binding.rootLayout
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)?.let {
            // This runs on every resume, so the toolbar takes back the action bar if another
            // screen set its own while this one was hidden.
            it.setSupportActionBar(binding.toolbar)
        }
        (activity as AppCompatActivity?)?.let {
            it.supportActionBar?.setDisplayHomeAsUpEnabled(
                showBackButton != null && showBackButton!!
            )
        }
    }

    companion object {
        const val initialTab = 0
    }
}
