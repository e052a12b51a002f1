/*
 * Hosts a search screen with a toolbar search field above four tabbed result pages. Typed text
 * asks SearchSharedViewModel for term suggestions, which come back through its suggestions
 * LiveData and fill the field's dropdown. A submitted query, whether typed or picked from the
 * dropdown, hides the keyboard, is stored as pendingQuery and goes to SearchPagerAdapter, which
 * forwards it to every tab. The pager is built in onCreate, but the search field and its listeners
 * exist only after onCreateOptionsMenu, so suggestions that arrive before the menu is built are
 * not shown.
 */
package de.selvivo.android.app.presentation.search

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ui.binding.TabbedBinding
import com.google.android.material.tabs.TabLayoutMediator
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

class SearchActivity : RequestedOrientationActivity(), SearchPositionCallbacks {
    private lateinit var binding: TabbedBinding

    private lateinit var adapter: SearchPagerAdapter

    /**
     * Last submitted query, null until the first submit; it stays set, so every onResume sends it
     * to the tabs again.
     */
    private var pendingQuery: String? = null

    private lateinit var searchActionView: SearchView


    /**
     * Null until onCreateOptionsMenu looks it up, which is why showSuggestions reaches it through
     * a safe call.
     */
    private var searchAutoComplete: SearchView.SearchAutoComplete? = null

    private lateinit var searchMenuItem: MenuItem

    lateinit var viewModel: SearchSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as SelvivoApplication).appComponent.injectSearchActivity(this)


        // viewModel must be assigned by this point, because the next call hands that instance to
        // the component to fill its repository.
        initViewModel(SearchSharedViewModel::class.java)

        (applicationContext as SelvivoApplication).appComponent.injectSearchViewModel(
            viewModel
        )

        binding = TabbedBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            setSupportActionBar(toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.selvivo_icon_back)
            supportActionBar?.title = ""

            adapter = SearchPagerAdapter(this@SearchActivity)
            pager.adapter = adapter

            // Labels each tab from the adapter's list, so tab position i shows the title and icon
            // of adapter entry i.
            val tabMediator = TabLayoutMediator(
                tabs,
                pager
            ) { tab, position ->
                tab.text = adapter.getTabTitle(position)
                tab.icon = ContextCompat.getDrawable(this@SearchActivity, adapter.getTabIconRes(position))
            }
            tabMediator.attach()
            pager.requestTransform()
        }

        // Only non-null lists are shown; a null value is ignored and the dropdown keeps its
        // previous suggestions.
        viewModel.suggestions.observe(this, Observer { suggestions ->
            suggestions?.let {
                showSuggestions(it)
            }
        })
    }



    private fun showSuggestions(suggestions: List<String>) {
        // A fresh adapter on every update replaces the dropdown's whole list, so an empty list
        // clears it.
        val adapter = ArrayAdapter(this, R.layout.search_suggestion_item, suggestions)
        searchAutoComplete?.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Log.d(TAG, "onCreateOptionsMenu")
        binding.toolbar.inflateMenu(R.menu.selvivo_search_menu)

         searchMenuItem = binding.toolbar.menu.findItem(R.id.action_search)

        searchMenuItem.apply {
            isVisible = true
        }

        searchActionView = searchMenuItem.actionView as SearchView
        searchActionView.apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            isIconified = false
            setIconifiedByDefault(false)
            background = ContextCompat.getDrawable(this@SearchActivity, R.drawable.searchview_background)

            (findViewById<View>(androidx.appcompat.R.id.search_button) as ImageView).apply {
                visibility = View.GONE
                setImageDrawable(null)
            }

            (findViewById<View>(androidx.appcompat.R.id.search_close_btn) as ImageView).apply {
                setImageResource(R.drawable.selvivo_icon_aussen_abgerundet)
            }


            (findViewById<View>(androidx.appcompat.R.id.search_src_text) as TextView).apply {
                // The field's background follows focus: the focused drawable while typing, the
                // unfocused one otherwise.
                setOnFocusChangeListener { _, hasFocus ->
                    Log.d(TAG, "textinput focus change ")
                    searchActionView.background = ContextCompat.getDrawable(
                        this@SearchActivity,
                        if (hasFocus) R.drawable.searchview_background else R.drawable.searchview_background_unfocused
                    )
                }
            }


            queryHint = this.getResources().getString(R.string.search_input_query_hint)

            setOnQueryTextFocusChangeListener { _, hasFocus ->
                Log.d(TAG, "query focus change ")
                searchActionView.isSelected = hasFocus
                // When iconified by default, the view collapses to its icon whenever the text field loses focus.
                if (searchActionView.isIconfiedByDefault()) searchActionView.isIconified = !hasFocus
            }
            setOnCloseListener {
                // Closing clears every tab; returning false keeps SearchView's default close
                // behaviour of clearing the text.
                adapter.clear()
                hideSoftKeyboard()
                false
            }

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    Log.d(TAG, "onQueryTextSubmit: $query")
                    // A non-empty submit drops focus and keyboard, stores the query for replay in
                    // onResume and sends it to every tab; an empty one clears every tab instead.
                    val hasQuery = !query.isNullOrEmpty()
                    if (hasQuery) {
                        searchActionView.apply {
                            clearFocus()
                            hideSoftKeyboard()
                        }

                        setPendingQuery(query)
                        adapter.onQuery(query)
                    } else {
                        adapter.clear()
                    }
                    return false
                }

                override fun onQueryTextChange(query: String): Boolean {
                    Log.d(TAG, "onQueryTextChange: $query")
                    val hasQuery = !query.isNullOrEmpty()
                    if (hasQuery) {
                        // Every non-empty change requests suggestions with a limit of 10; emptying
                        // the text clears the dropdown without a request.
                        viewModel.getSearchTermSuggestions(this@SearchActivity, query, 10)
                    } else {
                        showSuggestions(ArrayList())
                    }
                    return false
                }
            }
            )
        }
        searchAutoComplete = searchActionView.findViewById(androidx.appcompat.R.id.search_src_text)
        searchAutoComplete?.apply {
            // Picking a suggestion puts it in the field and submits it, because setQuery's second
            // argument is true, so it takes the same path as onQueryTextSubmit.
            setOnItemClickListener { parent, _, position, _ ->
                searchActionView.setQuery(parent.adapter.getItem(position) as String, true)
                searchActionView.clearFocus()
            }
        }

        return true
    }

    override fun onPositionChanged(position: Int) {
        // Positions are shifted by one: a callback position of 0 selects pager page 1, the courses
        // tab, and 2 selects page 3, the questions tab.
        binding.pager.setCurrentItem(position + 1, true)
    }

    private fun hideSoftKeyboard() {

        Log.d(TAG, "try Hide keyboard")
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Relies on searchActionView, so this only works after onCreateOptionsMenu has set it;
        // flag 0 asks for no special hide behaviour.
        imm?.hideSoftInputFromWindow(searchActionView.windowToken, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home entry is the back arrow enabled in onCreate; it finishes the activity and still
        // passes the item on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    fun setPendingQuery(query: String) {
        pendingQuery = query
    }

    override fun onResume() {
        super.onResume()

        if (pendingQuery != null) {
            adapter.onQuery(pendingQuery!!)
        }
    }



    companion object {
        private const val TAG = "SearchActivity"
    }
}
