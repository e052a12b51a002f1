/*
 * Runs searches for a term and shows the results in one RecyclerView. onQuery builds a fresh
 * SearchResultsAdapter and starts SearchSharedViewModel.search, while the quiz, course and lesson
 * LiveData streams go to observer objects built around this fragment. onSectionLoaded counts empty
 * sections down and reveals the payload layout when none are left. The last query is kept so that
 * a recreated view runs it again.
 */
package de.selvivo.android.app.presentation.search

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui.RefreshableFragment
import app.ui.binding.SwitchableLayoutBinding
import app.ui.insets.limitWidthToShortSide
import app.ui.insets.setupRecyclerLayout
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import model.Empty
import javax.inject.Inject
import kotlinx.coroutines.launch

class SearchFragment : RefreshableFragment(), SearchCallbacks {
    @Inject lateinit var viewModel: SearchSharedViewModel
    private var binding: SwitchableLayoutBinding? = null
    private var adapter: SearchResultsAdapter? = null
    /**
     * Must be set through setListener before onQuery runs, because each new adapter is built with
     * it and an unset lateinit throws.
     */
    private lateinit var listener: SearchPositionCallbacks
    /**
     * Sections (courses, lessons, questions) still to report an empty result; reset to 3 by each
     * query and by clear.
     */
    private var pendingLoads = 3
    /**
     * The last query, typed on whichever tab: the overview searches it again when the pager makes its view anew.
     */
    private var lastQuery: String? = null

    override fun onQuery(term: String) {
        // Stored before the context check, so a query that arrives while detached is still
        // replayed by onViewCreated.
        lastQuery = term
        val context = context ?: return
        pendingLoads = 3
        adapter = SearchResultsAdapter(listener, context).also {
            binding?.container?.adapter = it
        }

        binding?.extra?.rootLayout?.visibility = View.GONE
        binding?.payload?.rootLayout?.visibility = View.GONE
        binding?.payload?.text?.text = getString(R.string.searching_for, term)

        // search runs in the view model's scope, so it is not tied to this fragment's view
        // lifecycle.
        viewModel.viewModelScope.launch { viewModel.search(term) }

        Log.d("l", "Searching ${term}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SwitchableLayoutBinding.inflate(inflater, container, false).also {
            this.binding = it
        }

        (context?.applicationContext as SelvivoApplication).appComponent
            .injectSearchFragment(this)

        viewModel = obtainViewModel(SearchSharedViewModel::class.java)

        (context?.applicationContext as SelvivoApplication).appComponent
            .injectSearchViewModel(viewModel)

        this.binding?.container?.limitWidthToShortSide()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.container?.setupRecyclerLayout()

        // Observe the current state of the ViewModel (result, error, ...)
        viewModel.error.observe(viewLifecycleOwner, Observer {
        })

        viewModel.quizResults.observe(viewLifecycleOwner, Observer {
            QuestionDataObserver(this)(it)
        })

        viewModel.courseResults.observe(viewLifecycleOwner, Observer {
            CourseDataObserver(this)(it)
        })

        viewModel.lessonResults.observe(viewLifecycleOwner, Observer {
            LessonDataObserver(this)(it)
        })
        // Replays the stored query, so the recreated view gets a fresh adapter and a new search.
        lastQuery?.let { onQuery(it) }
    }

    internal fun onSectionLoaded(response: Empty) {
        // Only a section with no result or a total of 0 counts down. A section with hits returns
        // here, so once any section has results the counter cannot reach 0.
        if (response.result != null && response.result?.total != 0) return

        pendingLoads--

        if (pendingLoads == 0) {
            binding?.payload?.rootLayout?.visibility = View.VISIBLE
        }
    }

    fun getAdapter(): SearchResultsAdapter? {
        return adapter
    }

    fun setListener(listener: SearchPositionCallbacks) {
        this.listener = listener
    }

    override fun clear() {
        pendingLoads = 3
        binding?.extra?.rootLayout?.visibility = View.VISIBLE
        Log.d("l", "Clear search.")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no view after destruction; for this reason every binding
        // access above is null-safe.
        binding = null
    }
}
