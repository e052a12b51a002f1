package de.selvivo.android.app.presentation.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quiz.OnLoadMoreListener
import app.ui.RefreshableFragment
import de.selvivo.android.SelvivoApplication
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import model.Empty

/**
 * One tab of the search screen: the results of one ResultType, through a view model of its own. A
 * query resets the tab to the first page, drops the pages still on their way and posts a task that
 * brings the list back to the top and fetches that page once the view is there; scrolling to the
 * end fetches the next page of this type, until an empty page ends the list.
 */
class SearchResultsFragment : RefreshableFragment(), SearchCallbacks, OnLoadMoreListener {

    var resultType: ResultType? = null
        private set
    var term: String? = null
        private set
    var page = DEFAULT_INDEX
        private set
    private var list: RecyclerView? = null
    private var adapter: SearchResultAdapter? = null
    private lateinit var viewModel: SearchSharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        resultType = arguments?.getSerializable(ARG_RESULT_TYPE) as ResultType?
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            list = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // a view model of the tab's own: the activity's would hand the tab, made anew, the last page it had fetched
        viewModel = obtainViewModel(SearchSharedViewModel::class.java)
        (requireContext().applicationContext as SelvivoApplication).appComponent.injectSearchViewModel(viewModel)
        val results = when (resultType) {
            ResultType.COURSE -> viewModel.courseResults
            ResultType.LESSON -> viewModel.lessonResults
            ResultType.QUESTION -> viewModel.quizResults
            else -> viewModel.allResults
        }
        page = DEFAULT_INDEX
        results.observe(viewLifecycleOwner, Observer { onResults(it) })
        if (term != null) fetchFirstPage()
    }

    private fun fetchFirstPage() {
        val term = term ?: return
        viewLifecycleOwner.lifecycleScope.launch { fetchSearchResults(viewModel, resultType, term, DEFAULT_INDEX) }
    }

    /**
     * The first page starts a new list; a later page is added to the end of the current one.
     */
    private fun onResults(response: Empty?) {
        val hits = response?.result?.hits ?: ArrayList()
        val current = adapter
        if (page == DEFAULT_INDEX || current == null) {
            val list = list ?: return
            // a hit opens as on the overview, through its result listener
            val navigator = SearchResultsAdapter(requireActivity() as SearchPositionCallbacks, requireContext())
            val opener = when (resultType) {
                ResultType.COURSE -> CourseResultClickListener(navigator)
                ResultType.LESSON -> LectureResultClickListener(navigator)
                ResultType.QUESTION -> QuizResultClickListener(navigator)
                else -> null
            }
            adapter = SearchResultAdapter(requireContext(), list.layoutManager as LinearLayoutManager,
                ArrayList(hits), this, opener, null, resultType ?: return, Int.MAX_VALUE)
            list.adapter = adapter
        } else {
            current.addItems(ArrayList(hits))
        }
    }

    /**
     * The scroll listener counts its requests from 0: its first asks for page 1, the second page of hits.
     */
    override fun onLoadMore(page: Int) {
        val term = term ?: return
        this.page = page + 1
        viewLifecycleOwner.lifecycleScope.launch {
            fetchSearchResults(viewModel, resultType, term, this@SearchResultsFragment.page)
        }
    }

    override fun onQuery(str: String) {
        term = str
        page = DEFAULT_INDEX
        if (list != null) {
            // a page still on its way belongs to the earlier word: it is dropped, not listed under this one
            viewLifecycleOwner.lifecycleScope.coroutineContext.cancelChildren()
            Handler(Looper.getMainLooper()).post(SearchRunnable(this, 0))
        }
    }

    override fun clear() {
        term = null
        page = DEFAULT_INDEX
        list?.adapter = null
        adapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
        adapter = null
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
         * Runs the posted query: the list goes back to the top and the first page is fetched.
         */
        @JvmStatic
        fun runPostedTask(fragment: SearchResultsFragment) {
            if (fragment.page == DEFAULT_INDEX && fragment.list != null) {
                fragment.list?.scrollToPosition(0)
                fragment.fetchFirstPage()
            }
        }
    }
}
