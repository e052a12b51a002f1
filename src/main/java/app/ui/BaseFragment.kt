/*
 * Gives dialog-style fragments a helper that returns the ViewModel of the requested class, scoped
 * to the fragment, created by ViewModelProvider on first request and reused afterward; a null
 * class throws NullPointerException through the !! operator.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.selvivo.android.SelvivoApplication

/**
 * Base fragment that can obtain view models.
 */
abstract class BaseFragment : DialogFragment() {

    protected fun <T : ViewModel> obtainViewModel(viewModelClass: Class<T>?): T {
        val factory = ViewModelProvider(this)
        val viewModel = factory[viewModelClass!!]
        val selvivoApplication =
            requireActivity().applicationContext as SelvivoApplication
        val appComponent = selvivoApplication.appComponent
        return viewModel
    }
}
