/*
 * Lists one lecture's learning materials with DownloadListAdapter. It is loaded the same way as
 * the learning objectives: the fragment is passed to appComponent.inject, the materials LiveData
 * is observed, and the "lecture_uid" argument is turned into an "l_" key. While resumed, the
 * fragment is also registered on the default EventBus, and every FlashcardDownloadEvent redraws
 * the whole list.
 */
package de.selvivo.android.app.presentation.videolecture.materials

import app.ui.adapters.DownloadListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.GenericRecyclerableBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.model.LearnMaterial
import events.FlashcardDownloadEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MaterialsFragment: Fragment() {
    private lateinit var binding: GenericRecyclerableBinding
    lateinit var viewModel: MaterialsViewModel

    private fun bindMaterials(materials: List<LearnMaterial>) {
        val adapter = DownloadListAdapter(requireContext(), materials)
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GenericRecyclerableBinding.inflate(inflater, container)

        (requireContext().applicationContext as SelvivoApplication)
            .appComponent.inject(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.materialsLiveData.observe(viewLifecycleOwner) {
            bindMaterials(it)
        }
        val arguments = requireArguments()
        // A missing argument reads as 0, so no load starts and the list stays empty.
        val uid = arguments.getInt("lecture_uid")
        if (uid != 0) {
            viewModel.getLectureMaterials("l_$uid")
        }
    }

    /**
     * Unregistering here pairs with registering in onResume. Events arrive only while the fragment
     * is resumed, and EventBus rejects a second registration of the same subscriber.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    @Suppress("unused")
    fun onEvent(flashcardDownloadEvent: FlashcardDownloadEvent) {
        // The event names no item, so every row is rebound. The adapter is null until the first
        // materials list arrives.
        binding.recycler.adapter?.notifyDataSetChanged()
    }
}
