package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.ui.binding.ProgressRowBinding

import com.pelrivo.humansdk.HumanUIOptions
import com.pelrivo.humansdk.HumanCallbacks
import com.pelrivo.humansdk.HumanWebController

/**
 * Shows a 3D model and hides the progress row from the onModelLoaded() and onLoadError() overrides.
 * All other callbacks do nothing.
 */
class HumanModelFragment : Fragment(), HumanCallbacks {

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
        val hwc = HumanWebController(binding?.content, options)
        hwc.setListener(this)

        // load & display the model named in the arguments
        hwc.loadScene(modelName)
    }

    /**
     * Hide the progress indicator.
     */
    fun hideModelView() {
        // Does nothing once onDestroyView has cleared binding.
        binding?.progress?.visibility = View.GONE
    }

    override fun onModelLoaded() {
        // Posted to the UI thread so the view change happens there whatever thread calls this.
        // Does nothing if the fragment is detached.
        activity?.runOnUiThread { hideModelView() }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references after the view is gone. Later callbacks then see null.
        binding = null
    }

    override fun onAnnotationsCleared() {
        // not used
    }

    override fun onAnnotationsReady() {
        // not used
    }

    override fun onCameraChanged() {
        // not used
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onLoadEnd() {
        // not used
    }

    override fun onLoadStart() {
        // not used
    }

    override fun onModelReady() {
        // not used
    }

    override fun onObjectsHidden() {
        // not used
    }

    override fun onLoadError() {
        activity?.runOnUiThread { hideModelView() }
    }

    override fun onObjectsShown() {
        // not used
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRenderDone() {
        // not used
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSceneReset() {
        // not used
    }

    override fun onSelectionCleared() {
        // not used
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewReady() {
        // not used
    }

    override fun onViewReset() {
        // not used
    }
}
