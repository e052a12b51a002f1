/*
 * Shows concept pages as an expandable list of groups and their categories, fed by
 * ConceptPageViewModel. The injected view model is replaced by obtainViewModel. Its loading, error
 * and pages streams and connectivity changes go to separate observer classes tied to the view
 * lifecycle. Tapping a category opens ConceptSubPageActivity with the catalog id, category id and
 * title as extras.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.RefreshableFragment
import app.network.ConnectivityLiveData
import app.ui.binding.ConceptPagesBinding
import de.selvivo.android.SelvivoApplication
import app.ui.insets.limitWidthToShortSide
import javax.inject.Inject
import app.content.ConceptPages

class ConceptPageFragment : RefreshableFragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; the safe calls below make any later access
     * a no-op.
     */
    internal var binding: ConceptPagesBinding? = null
    @Inject
    lateinit var viewModel: ConceptPageViewModel
    internal lateinit var listViewAdapter: ConceptPagesAdapter

    fun setProgressVisibility(visible: Boolean) {
        binding?.footerBinding?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConceptPagesBinding.inflate(inflater, container)

        (context?.applicationContext as SelvivoApplication).appComponent.inject(this)

        // Replaces the injected instance, so the observers in onViewCreated attach to this one.
        viewModel = obtainViewModel(ConceptPageViewModel::class.java)

        // Starts empty. ConceptSubPageFragment uses the same extra keys, including the CATEGOTY_ID
        // spelling.
        listViewAdapter = ConceptPagesAdapter(requireContext(), ArrayList<ConceptPages>(), object : ConceptPagesAdapter.OnCategoryClickListener {
            override fun onItemClick(catalogId: Int, categoryId: Int, title: String) {
                    val intent = Intent(context, ConceptSubPageActivity::class.java)
                    intent.putExtra("CATALOG_ID",catalogId)
                    intent.putExtra("CATEGOTY_ID",categoryId)
                    intent.putExtra("TITLE",title)
                    startActivity(intent)
            }
        })

        binding?.scrollView?.limitWidthToShortSide()

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.expandableListView?.setAdapter(listViewAdapter)
        // The footer shows progress from the start, until setProgressVisibility changes it.
        binding?.footerBinding?.root?.visibility = View.VISIBLE

        context?.applicationContext?.apply {
            ConnectivityLiveData.init(this)
            ConnectivityLiveData.observe(viewLifecycleOwner, NetworkObserver(this@ConceptPageFragment))
        }
        // viewLifecycleOwner ends these subscriptions when the view is destroyed, so a recreated
        // view does not stack observers.
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.error.observe(viewLifecycleOwner, ErrorObserver)
        viewModel.pages.observe(viewLifecycleOwner, PagesObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }
}
