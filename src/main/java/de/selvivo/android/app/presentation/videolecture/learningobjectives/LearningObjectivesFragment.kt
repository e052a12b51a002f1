/*
 * Shows one lecture's learning objectives as a vertical list. onCreateView inflates the shared
 * recycler layout and passes the fragment to appComponent.inject; that is the only call before
 * onViewCreated reads viewModel, which is never assigned here. onViewCreated then observes the
 * view model's list and asks it to load the lecture named by the arguments.
 */
package de.selvivo.android.app.presentation.videolecture.learningobjectives

import app.ui.adapters.HtmlTextAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.GenericRecyclerableBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.model.LearningObjective

class LearningObjectivesFragment: Fragment() {
    private lateinit var binding: GenericRecyclerableBinding
    lateinit var viewModel: LearningObjectivesViewModel

    /**
     * Each emitted list gets a fresh HtmlTextAdapter and layout manager, replacing whatever the
     * recycler showed before.
     */
    private fun bindObjectives(objectives : List<LearningObjective>) {
        val adapter = HtmlTextAdapter(requireContext(), objectives)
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
        // Observing with viewLifecycleOwner stops updates once this view is destroyed, even if the
        // fragment itself lives on.
        viewModel.objectivesLiveData.observe(viewLifecycleOwner) {
            bindObjectives(it)
        }
        // requireArguments throws when the fragment has no arguments. getInt yields 0 for a
        // missing key, so nothing loads. Otherwise uid 42 becomes "l_42".
        val arguments = requireArguments()
        val uid = arguments.getInt("lecture_uid")
        if (uid != 0) {
            viewModel.getLearningObjectives("l_$uid")
        }
    }
}
