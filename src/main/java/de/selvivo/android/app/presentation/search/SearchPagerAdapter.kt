/*
 * Supplies the four search tabs (all results, courses, lessons and questions) from a list built
 * once at construction, where list index equals pager position. Each tab reuses a fragment the
 * fragment manager already holds under the tag ViewPager2 gives page i, "f" plus i, and creates a
 * new one only if none is found. Queries and clears fan out to every tab fragment, whether or not
 * it is on screen.
 */
package de.selvivo.android.app.presentation.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.selvivo.android.R

    class SearchPagerAdapter(context: SearchActivity) :
        FragmentStateAdapter(context), SearchCallbacks {
        private val tabs: MutableList<SearchTab>

        init {
            tabs = ArrayList<SearchTab>()

            // The first tab registers the activity as its listener; the other three tabs get no
            // listener here.
            tabs.add(
                SearchTab(
                    R.drawable.selvivo_button_universal,
                    (context.supportFragmentManager.findFragmentByTag("f0") as? SearchFragment ?: SearchFragment()).apply {
                        setListener(context)
                    },
                context.getString(R.string.label_all)
            ))

            tabs.add(
                SearchTab(
                    iconRes = R.drawable.selvivo_button_courses,
                    fragment = context.supportFragmentManager.findFragmentByTag("f1") ?: SearchResultsFragment.create(ResultType.COURSE),
                    title = context.getString(R.string.title_card_video_courses)
                )
            )

            tabs.add(
                SearchTab(
                    R.drawable.selvivo_button_lectures,
                    context.supportFragmentManager.findFragmentByTag("f2") ?: SearchResultsFragment.create(ResultType.LESSON),
                    context.getString(R.string.label_lectures)
                )
            )

            tabs.add(
                SearchTab(
                    R.drawable.selvivo_button_questions,
                    context.supportFragmentManager.findFragmentByTag("f3") ?: SearchResultsFragment.create(ResultType.QUESTION),
                    context.getString(R.string.title_tab_questions)
                )
            )
        }

        /**
         * Every tab fragment must implement SearchCallbacks, or this cast throws ClassCastException.
         * Each query reaches all tabs, not only the visible one.
         */
        override fun onQuery(term: String) {
            for (tab in tabs) {
                (tab.fragment as SearchCallbacks).onQuery(term)
            }
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the stored instance rather than a new one, so the fragment that onQuery and
            // clear talk to is the one the pager shows.
            return tabs[position].fragment
        }

        fun getTabIconRes(position: Int): Int {
            return tabs[position].iconRes
        }

        fun getTabTitle(position: Int): String {
            return tabs[position].title
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun clear() {
            for (tab in tabs) {
                (tab.fragment as SearchCallbacks).clear()
            }
        }
    }
