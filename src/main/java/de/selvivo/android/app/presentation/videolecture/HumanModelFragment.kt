package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.ui.binding.ProgressRowBinding

import com.pelrivo.humansdk.HumanUIOptions
import com.pelrivo.humansdk.i_2
import com.pelrivo.humansdk.j_2

/**
 * Shows a 3D model and hides the progress row from the M() and a() overrides. All other overrides
 * are empty.
 */
class HumanModelFragment : Fragment(), j_2 {

    private var binding: ProgressRowBinding? = null
    private var modelName: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProgressRowBinding.inflate(inflater, container)

        // Null if the "threeDModel" argument is absent.
        modelName = requireArguments().getString("threeDModel")

        binding?.progress?.visibility = View.VISIBLE
        // runOnUiThread runs immediately when already on the UI thread, so loadModel runs before
        // the view is returned, after binding is set.
        requireActivity().runOnUiThread { loadModel() }

        // Not null here, because binding was assigned just above.
        return binding!!.rootLayout
    }

    private fun loadModel() {
        // A single entry hides all of the SDK's own UI.
        val options = hashMapOf(
            HumanUIOptions.all to false //hide all UI
        )
        val hwc = i_2(binding?.content, options)
        hwc.k(this)

        // load & display the model named in the arguments
        hwc.i(modelName)
    }

    /**
     * Hide the progress indicator.
     */
    fun hideModelView() {
        // Does nothing once onDestroyView has cleared binding.
        binding?.progress?.visibility = View.GONE
    }

    override fun M() {
        // Posted to the UI thread so the view change happens there whatever thread calls this.
        // requireActivity() throws if the fragment is detached.
        requireActivity().runOnUiThread { hideModelView() }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references after the view is gone. Later callbacks then see null.
        binding = null
    }

    override fun A() {
        // not used
    }

    override fun B() {
        // not used
    }

    override fun E() {
        // not used
    }

    override fun F() {
        // not used
    }

    override fun I() {
        // not used
    }

    override fun N() {
        // not used
    }

    override fun X() {
        // not used
    }

    override fun Z() {
        // not used
    }

    override fun a() {
        requireActivity().runOnUiThread { hideModelView() }
    }

    override fun d() {
        // not used
    }

    override fun f0() {
        // not used
    }

    override fun j() {
        // not used
    }

    override fun k() {
        // not used
    }

    override fun q() {
        // not used
    }

    override fun r() {
        // not used
    }

    override fun t() {
        // not used
    }

    override fun v() {
        // not used
    }

    override fun w() {
        // not used
    }

    override fun x() {
        // not used
    }
}
