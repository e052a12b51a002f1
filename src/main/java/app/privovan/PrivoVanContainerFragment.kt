/*
 * Hosts a toolbar layout and places an ExamPreparationFragment into R.id.container through the
 * parent fragment manager. The caller's arguments are handed on to that child as they are, and
 * they also decide whether the toolbar shows an up arrow. The binding lives only between
 * onCreateView and onDestroyView.
 */
package app.privovan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.RefreshableFragment
import app.ui.binding.ToolbarLayoutBinding

class PrivoVanContainerFragment : RefreshableFragment() {
    private var showBackNav = false
    private var binding: ToolbarLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ToolbarLayoutBinding.inflate(inflater, container)

        if (arguments != null) {
            // Stays false when the key is missing.
            showBackNav = arguments?.getBoolean(EXTRA_SHOW_BACK_NAV) == true
        }

        // The tag check stops a second copy from being added when the view is created again, for
        // example after a configuration change, while the first copy is still registered.
        if (parentFragmentManager.findFragmentByTag("PrivoVanContainerFragment") == null) {
            val frag = ExamPreparationFragment()
            frag.arguments = arguments
            val transaction = parentFragmentManager.beginTransaction()
            transaction.add(R.id.container, frag, "PrivoVanContainerFragment")
            transaction.commit()
        }

        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone at this point, so the binding is dropped so that it does not hold on to
        // it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as AppCompatActivity
        // This runs after onCreateView, so showBackNav has already been read from the arguments
        // here.
        activity.setSupportActionBar(binding?.toolbar)
        (this.activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(showBackNav)
    }

    companion object {
        private val EXTRA_SHOW_BACK_NAV = "SHOW_BACK_NAV"
    }
}
