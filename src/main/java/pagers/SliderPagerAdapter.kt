package pagers

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import clicklisteners.SliderPageOneFragment
import clicklisteners.SliderPageThreeFragment
import clicklisteners.SliderPageTwoFragment

/**
 * The three pages of the onboarding slider.
 */
class SliderPagerAdapter(context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = pages().size

    override fun getItem(position: Int): Fragment = pages()[position]()

    companion object {
        /** The pages in their order, each made new when the pager asks for it. */
        fun pages(): List<() -> Fragment> =
            listOf({ SliderPageOneFragment() }, { SliderPageTwoFragment() }, { SliderPageThreeFragment() })
    }
}
