/*
 * Shows a lecture footer whose container, when clicked, triggers an ActionClickListener built with
 * this fragment and action 1. The view binding is created in onCreateView, used in onViewCreated
 * and cleared in onDestroyView, and activityMediator is filled by the app component's inject call.
 */
package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentLectureFooterBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import de.selvivo.android.app.presentation.patientnotes.ActionClickListener
import app.ui.RefreshableFragment

class LectureFooterFragment : RefreshableFragment() {

    /**
     * Filled by appComponent.inject in onViewCreated, so it cannot be read before then.
     */
    lateinit var activityMediator: ActivityMediator

    private var binding: FragmentLectureFooterBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context?.applicationContext as SelvivoApplication).appComponent.inject(
            this
        )
        // The injection above needs the application context to be a SelvivoApplication, or the
        // cast throws.
        binding?.container?.setOnClickListener(
            ActionClickListener(
                this,
                1
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentLectureFooterBinding.inflate(inflater, container)
        // The binding was assigned on the previous line, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be collected while the fragment itself
        // lives on, and afterwards binding?. calls do nothing.
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
