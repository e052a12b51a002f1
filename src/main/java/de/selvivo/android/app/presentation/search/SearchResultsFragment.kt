package de.selvivo.android.app.presentation.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.RefreshableFragment

/**
 * One tab of the search screen: the results of one ResultType. A query resets the tab to the first
 * page and posts a task that brings the list back to the top once the view is laid out. The
 * results themselves come from the search screen's view model, which waits in pending.txt with the
 * search screen (SearchPagerAdapter, SearchActivity); until it comes in, the tab only keeps its
 * query and page.
 */
class SearchResultsFragment : RefreshableFragment(), SearchCallbacks {

    var resultType: ResultType? = null
        private set
    var term: String? = null
        private set
    var page = DEFAULT_INDEX
        private set
    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        resultType = arguments?.getSerializable(ARG_RESULT_TYPE) as ResultType?
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            list = this
        }
    }

    override fun onQuery(str: String) {
        term = str
        page = DEFAULT_INDEX
        Handler(Looper.getMainLooper()).post(SearchRunnable(this, 0))
    }

    override fun clear() {
        term = null
        page = DEFAULT_INDEX
        list?.adapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
    }

    companion object {
        /** The first results page, where every new query starts. */
        const val DEFAULT_INDEX = 0
        private const val ARG_RESULT_TYPE = "result_type"

        @JvmStatic
        fun create(type: ResultType): SearchResultsFragment {
            return SearchResultsFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_RESULT_TYPE, type) }
            }
        }

        /**
         * Runs the posted query: the list goes back to the top for the first page.
         */
        @JvmStatic
        fun runPostedTask(fragment: SearchResultsFragment) {
            if (fragment.page == DEFAULT_INDEX) {
                fragment.list?.scrollToPosition(0)
            }
        }
    }
}
