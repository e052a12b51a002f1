package adapters

import androidx.fragment.app.FragmentManager
import pagers.SliderPagerAdapter

/**
 * The pages of the onboarding slider under its video: the same pages as the plain slider's.
 */
class VideoSliderPagerAdapter(fragmentManager: FragmentManager) :
    androidx.fragment.app.FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = SliderPagerAdapter.pages()

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int) = pages[position]()
}
