/*
 * Shows a paged, searchable list of notes, and tapping a row opens the linked lecture through the
 * mediator. The fragment keeps its own page counter. Each fresh load (on resume, on a change to
 * the search text, or from the offline retry button) clears the adapter, requests page 1 and moves
 * the counter to 2. Each scroll-to-end request asks for the current page and then advances the
 * counter again. The view model sends results back through LiveData: each page that arrives is
 * appended to the adapter, and an empty page stops further paging until the next fresh load.
 */
package de.selvivo.android.app.presentation.home.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.RefreshableFragment
import app.ui.binding.SearchResultsBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import notemodel.NoteItem
import app.network.ConnectivityLiveData
import app.prefs.EndlessScrollListener

/**
 * Fragment listing the notes with search and paged loading.
 *
 */
class NotesFragment : RefreshableFragment() {

    /**
     * Injected view model
     */
    lateinit var viewModel: NotesViewModel

    /**
     * Injected mediator used to open a lecture
     */
    lateinit var moduleMediator: ActivityMediator

    /**
     * Nullable view binding, set in onCreateView and cleared in onDestroyView, so code running
     * outside that window reaches views only through safe calls.
     */
    private var binding: SearchResultsBinding? = null

    private lateinit var notesAdapter: NotesAdapter

    /**
     * Current search text, or null when the box is empty or the retry button cleared it; paging
     * and onResume reuse it so later pages keep the same filter.
     */
    private var searchQuery: String? = null

    /**
     * Becomes false when a page comes back empty, which makes the scroll listener stop requesting
     * pages.
     */
    private var hasMorePages: Boolean = true

    private var showBackNav: Boolean = true

    /**
     * Next page number to request, incremented after every loadNotes call, so it always points one
     * past the last requested page, e.g. 1 before the first load and 3 after pages 1 and 2.
     */
    private var currentPage: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchResultsBinding.inflate(inflater, container)

        setHasOptionsMenu(true)

        (context?.applicationContext as SelvivoApplication).appComponent.inject(this)

        // The fragment's own injection runs first, supplying the mediator, and the view model gets
        // its own injection right after it is obtained.
        viewModel = obtainViewModel(NotesViewModel::class.java)
        (context?.applicationContext as SelvivoApplication).appComponent.inject(viewModel)

        if (arguments != null) {
            // Stays true when no arguments are supplied; onViewCreated applies it to the toolbar's
            // up button.
            showBackNav = requireArguments().getBoolean("SHOW_BACK_NAV")
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as AppCompatActivity

        activity.setSupportActionBar(binding?.toolbar)

        activity.supportActionBar?.setDisplayHomeAsUpEnabled(showBackNav)

        val layoutManager = LinearLayoutManager(context)

        binding?.list?.let {
            notesAdapter = NotesAdapter(it.context, arrayListOf(),
                    object : NotesAdapter.OnNoteSelectedListener {
                        override fun onNoteSelected(data: NoteItem) {
                            val bundle = Bundle().apply {
                                putString("arg_lecture_uid", "l_" + data.lecture.uid)
                                putString("title", data.lecture.title)
                                putInt("resume_player_time", data.resumeTime)
                            }

                            moduleMediator.onLoadState(bundle)
                        }
                    })
        }

        binding?.list?.let {
            it.layoutManager = layoutManager
            it.adapter = notesAdapter
        }

        //Pagination
        binding?.list?.addOnScrollListener(PageScrollListener(layoutManager))
        // The button is visible only while offline (see the connectivity observer below); pressing
        // it drops any search filter and reloads from page 1.
        binding?.button?.setOnClickListener {
            searchQuery = null
            currentPage = 1
            notesAdapter.clearItems()
            viewModel.loadNotes(currentPage, null)
            currentPage++
        }

        binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                currentPage = 1
                // An empty string is stored as null, so clearing the search box requests the
                // unfiltered list.
                searchQuery = if (newText.isNullOrEmpty()) null else newText
                notesAdapter.clearItems()
                viewModel.loadNotes(currentPage, searchQuery)
                currentPage++
                return true
            }
        })

        binding?.searchView?.setOnCloseListener {
            searchQuery = null
            false
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            showLoading(isLoading)
        }

        viewModel.error.observe(viewLifecycleOwner) { }

        // hasMorePages depends only on the latest page, so a single empty page halts paging.
        viewModel.notes.observe(viewLifecycleOwner) { notes ->
            hasMorePages = notes.isNotEmpty()
            notesAdapter.addItems(notes)
        }

        context?.applicationContext?.let {
            // The application context is passed to init, not the fragment's context.
            ConnectivityLiveData.apply { init(it) }
                    .observe(viewLifecycleOwner) { isConnected ->
                        binding?.button?.visibility = if (isConnected) View.GONE else View.VISIBLE
                    }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs after onViewCreated and again on each return to the foreground, so the list is rebuilt
     * from page 1 with the current search filter every time.
     */
    override fun onResume() {
        super.onResume()
        currentPage = 1
        notesAdapter.clearItems()
        viewModel.loadNotes(currentPage, searchQuery)
        currentPage++
    }

    /**
     * Shows or hides the included progress layout.
     */
    private fun showLoading(show: Boolean) {
        binding?.emptyState?.root?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private inner class PageScrollListener(layoutManager: LinearLayoutManager)
        : EndlessScrollListener(layoutManager) {

        /**
         * The page number passed in by EndlessScrollListener is ignored; the fragment's own
         * counter decides which page to fetch.
         */
        override fun onLoadMore(page: Int) {
            if (hasMorePages) {
                viewModel.loadNotes(currentPage, searchQuery)
                currentPage++
            }
        }
    }
}
