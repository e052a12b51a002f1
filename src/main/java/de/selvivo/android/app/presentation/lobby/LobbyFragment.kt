/*
 * Shows one exam assignment in the lobby screen. View creation injects dependencies and gives the
 * view model a repository built on the injected queue. It passes on the assignment id from the
 * host activity's intent, then observes the view model's loading, error and assignment LiveData.
 * The assignment is fetched on every resume and each time connectivity reports online, while going
 * offline shows a snackbar instead. The binding exists only between onCreateView and
 * onDestroyView.
 */
package de.selvivo.android.app.presentation.lobby

import com.android.volley.RequestQueue
import de.selvivo.android.app.core.repository.lobby.LobbyRepository
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentLobbyBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.lobby.AssignmentContent
import de.selvivo.android.app.core.data.lobby.ExamAssignment
import app.network.ConnectivityLiveData
import app.ui.RefreshableFragment
import com.google.android.material.snackbar.Snackbar

class LobbyFragment : RefreshableFragment() {

    /**
     * Null outside the span from onCreateView to onDestroyView, so later code reaches views
     * through safe calls.
     */
    var binding: FragmentLobbyBinding? = null
    lateinit var viewModel: LobbyViewModel

    lateinit var content: AssignmentContent

    /** The app's request queue, which the component hands in; the lobby's repository sends through it. */
    lateinit var requestQueue: RequestQueue

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLobbyBinding.inflate(inflater, container)

        // Must run before the repository is built, because it fills requestQueue.
        SelvivoApplication.instance.appComponent.inject(this)
        viewModel = obtainViewModel(LobbyViewModel::class.java)
        viewModel.repository = LobbyRepository(requestQueue)
        // A missing extra yields DEFAULT_VALUE, 0; the !! throws only when there is no activity or
        // intent.
        viewModel.setAssignmentId(activity?.intent?.getIntExtra("assignmentId", DEFAULT_VALUE)!!)
        // The non-null cast throws if the extra is absent or of another type.
        content = activity?.intent?.getSerializableExtra("assignment") as AssignmentContent

        viewModel.loadingLiveData.observe(viewLifecycleOwner, { isLoading: Boolean? -> setProgressVisible(isLoading!!) })
        // An error blanks the topic text, shows the error animation and puts the throwable's
        // message in the main info view.
        viewModel.errorLiveData.observe(viewLifecycleOwner, { status: Throwable? ->
            binding?.dateTopicView!!.text = ""
            binding?.lottieErrorAnimation!!.visibility = View.VISIBLE
            binding?.lobbyMainInfoView!!.text = status?.message
        })
        // Each emitted assignment goes to a new AssignmentObserver bound to this fragment; a null
        // value would throw at the !!.
        viewModel.assignmentLiveData.observe(viewLifecycleOwner, { assignment: ExamAssignment? -> AssignmentObserver(this)(assignment!!) })

        context?.applicationContext?.let {
            ConnectivityLiveData.init(it);
            ConnectivityLiveData.observe(viewLifecycleOwner) { isOnline ->
                if (isOnline) {
                    viewModel.getTestAssignment();
                } else {
                    showSnackBar(getString(R.string.check_your_connection));
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onResume() {
        super.onResume()

        viewModel.getTestAssignment()
    }

    /**
     * Shows the message in a long snackbar over the lobby layout, as ErrorObserver does for
     * errors; nothing is shown while the binding is null.
     */
    private fun showSnackBar(message: String) {
        binding?.lobbyLayout?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    /**
     * The progress bar and its overlay are always shown or hidden together.
     */
    internal fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding?.progressBar?.visibility = View.VISIBLE
            binding?.progressOverlay?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.visibility = View.GONE
            binding?.progressOverlay?.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
