/*
 * Shows one concept page's sub pages or categories in a RecyclerView, fed by the subPage stream of
 * ConceptPageViewModel through SubPagesObserver. Loading and error emissions go to
 * IgnoreSubPageLoading and IgnoreSubPageError. Tapping an item opens its article URL in
 * ConceptPageWebViewActivity. Tapping a category opens ConceptSubPageActivity for that category,
 * so category screens can nest.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import api.urls.ApiUrls
import app.ui.RefreshableFragment
import app.network.ConnectivityLiveData
import app.ui.binding.RecyclerBinding
import de.selvivo.android.SelvivoApplication
import app.ui.insets.limitWidthToShortSide
import javax.inject.Inject
import app.content.Catalog
import app.content.ConceptPages

class ConceptSubPageFragment: RefreshableFragment() {

    /**
     * Non-null only from onCreateView to onDestroyView.
     */
    private var binding: RecyclerBinding? = null
    @Inject
    lateinit var viewModel: ConceptPageViewModel
    internal lateinit var conceptSubPageViewAdapter: ConceptSubPageAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerBinding.inflate(inflater, container)

        (context?.applicationContext as SelvivoApplication).appComponent.inject(this)

        // Replaces the injected instance; the observers below attach to this one.
        viewModel = obtainViewModel(ConceptPageViewModel::class.java)

        binding?.recyclerView?.limitWidthToShortSide()

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.apply {
            // Starts with an empty page, so getItemCount is 0 until subPage delivers data.
            conceptSubPageViewAdapter = ConceptSubPageAdapter(ConceptPages(items = emptyList(), catalog = Catalog(), categories = emptyList()),
                object : ConceptSubPageAdapter.OnSubPageClickListener {
                    override fun onItemClick(id: Int, data: ConceptPages, title: String) {
                        // The adapter passes the whole page. A non-empty items list means id is an
                        // item id; otherwise it is a category id.
                        if (data.items.isNotEmpty()) {
                            val url = ApiUrls.getArticleWebviewUrl(id)
                            Log.d("test_concept_page_url", url)
                            startActivity(
                                ConceptPageWebViewActivity.IntentFactory.createIntent(
                                    activity,
                                    url,
                                    id.toString()
                                )
                            )
                        } else {
                            // Uses the same extra keys as ConceptPageFragment but sets no TITLE
                            // extra. The catalog id comes from the page, not from the tapped
                            // category.
                            startActivity(
                                Intent(context, ConceptSubPageActivity::class.java).apply {
                                    putExtra("CATALOG_ID", data.catalog.id)
                                    putExtra("CATEGOTY_ID", id)
                                })
                        }
                    }
            })
            // this.layoutManager is the RecyclerView property; the right-hand side is the local
            // val created above.
            this.layoutManager = layoutManager
            this.adapter = conceptSubPageViewAdapter
        }

        // Connectivity is initialised with the application context each time the view is created
        // and observed for the view's lifetime.
        context?.applicationContext?.apply {
            ConnectivityLiveData.init(this)
            ConnectivityLiveData.observe(viewLifecycleOwner, ConceptSubPageFragmentAttachNetworkObserver(this@ConceptSubPageFragment))
        }
        viewModel.loading.observe(viewLifecycleOwner, IgnoreSubPageLoading)
        viewModel.error.observe(viewLifecycleOwner, IgnoreSubPageError)
        viewModel.subPage.observe(viewLifecycleOwner, SubPagesObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }
}
