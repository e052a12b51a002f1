/*
 * Lists course content items in a vertical RecyclerView. The layout manager is set once when the
 * view is created, and each showItems call builds and refreshes a new ContentItemAdapter and swaps
 * it in.
 */
package de.selvivo.android.module.spaced_repetition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ContainerFrameBinding
import home.ContentItemAdapter
import de.selvivo.android.dao.model.courses.Item

class CardVideoContentFragment: Fragment() {

    private var binding: ContainerFrameBinding? = null

    /**
     * After the view is destroyed, the adapter is still built and refreshed but never attached.
     */
    fun showItems(items: List<Item>?) {
        val adapter = ContentItemAdapter(context, items, null)
        adapter.refresh()
        binding?.include?.list?.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        binding = ContainerFrameBinding.inflate(inflater, container)
        binding!!.include?.list?.layoutManager = LinearLayoutManager(context)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
