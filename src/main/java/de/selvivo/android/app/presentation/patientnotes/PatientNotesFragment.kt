/*
 * Lists patient notes in a recycler view and reloads them through the view model on every resume,
 * on each RefreshEvent and whenever connectivity reports online. Observers of the loading and
 * notes LiveData toggle the progress and empty views. Editing, opening or clearing a selection
 * navigates to the note-data destination with a note id. EventBus registration spans onResume to
 * onPause, and the binding lives from onCreateView to onDestroyView, so view access uses safe
 * calls.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.ScrollBaseBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import java.util.Locale
import javax.inject.Inject
import app.network.ConnectivityLiveData
import app.notes.PatientNote
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.AppSharedPreferences
import events.RefreshEvent
import app.ui.RefreshableFragment

class PatientNotesFragment : RefreshableFragment() {

    /**
     * Null outside the view lifecycle; late callbacks that run after onDestroyView then touch
     * nothing.
     */
    private var binding: ScrollBaseBinding? = null

    @Inject
    lateinit var viewModel: PatientNotesViewModel

    /**
     * Assigned only in onViewCreated, and only when the binding has a recycler view; the notes
     * observer and showNetworkState read it afterwards.
     */
    private lateinit var patientNotesAdapter: PatientNotesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        binding = ScrollBaseBinding.inflate(inflater, container)

        (context?.applicationContext as SelvivoApplication).appComponent.inject(this)

        obtainViewModel(PatientNotesViewModel::class.java)

        return binding!!.root
    }

    /**
     * MAIN thread mode delivers the event on the UI thread whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshEvent) {
        viewModel.loadNotes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as AppCompatActivity
        activity.supportActionBar?.setTitle(getString(R.string.notes))

        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Starts empty and is filled by the notes observer; edit and open lead to the same
            // destination.
            patientNotesAdapter = PatientNotesAdapter(recyclerView.context, ArrayList(), object : PatientNotesAdapter.PatientNotesAdapterListener {
                override fun onEdit(data: PatientNote) {
                    navigateTo(data)
                }

                override fun onOpen(data: PatientNote) {
                    navigateTo(data)
                }

                override fun onDelete(data: PatientNote) {
                    viewModel.deleteNote(data)
                }
            })
            recyclerView.adapter = patientNotesAdapter
        }

        // Null emissions leave the progress view unchanged.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            loading?.let {
                setProgressVisible(it)
            }
        }
        // Errors are not shown on this screen
        viewModel.error.observe(viewLifecycleOwner) { }
        // For example, an empty list shows the empty view and a list of three notes hides it; null
        // is ignored.
        viewModel.notes.observe(viewLifecycleOwner) { notes ->
            if (notes != null) {
                patientNotesAdapter.setNotes(notes)
                binding?.emptyView?.visibility = if (notes.isEmpty()) View.VISIBLE else View.GONE
            }
        }

        // Each true emission reloads notes, so a resume while online can trigger two loads.
        context?.applicationContext?.let { applicationContext ->
            ConnectivityLiveData.init(applicationContext)
            ConnectivityLiveData.observe(viewLifecycleOwner) { state ->
                showNetworkState(state)
                if (state) {
                    viewModel.loadNotes()
                }
            }
        }
        binding?.addNoteButton?.setOnClickListener(AddNoteClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onPause() {
        super.onPause()

        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        EventBus.getDefault().register(this)

        // Reloads on every resume, including returns from the note-data screen.
        viewModel.loadNotes()
    }

    /**
     * The empty view this toggles is also set by the notes observer; the later call wins. Online
     * with zero adapter items shows the could-not-get-notes message; online with items hides the
     * empty view.
     */
    private fun showNetworkState(hasOnline: Boolean) {
        if (hasOnline) {
            if (patientNotesAdapter.itemCount == 0) {
                binding?.titleText?.text = getString(R.string.cf_title_something_went_wrong)
                binding?.messageText?.text = getString(R.string.error_could_not_get_patient_notes)
                binding?.emptyView?.visibility = View.VISIBLE
            } else {
                binding?.emptyView?.visibility = View.GONE
            }
        } else {
            // Offline, an indefinite snackbar appears and the empty view shows offline text even
            // if notes are listed.
            val snackbar = binding?.snackbarContainer?.let { view ->
                Snackbar.make(view, R.string.cf_description_no_internet, Snackbar.LENGTH_INDEFINITE)
            }
            snackbar?.let {
                // The close label is upper-cased with the device's default locale.
                val dismiss = getString(R.string.button_close).uppercase(Locale.getDefault())
                it.setAction(dismiss) { _ -> it.dismiss() }
                it.setActionTextColor(resources.getColor(R.color.theme_color_accent))
                it.show()
            }

            binding?.emptyView?.visibility = View.VISIBLE
            binding?.titleText?.text = getString(R.string.cf_title_offline_mode)
            binding?.messageText?.text = getString(R.string.cf_description_offline_mode_no_internet)
        }
    }

    private fun setProgressVisible(loading: Boolean) {
        binding?.progressView?.let {
            it.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Navigates with note id 0 and leaves the stored note uuid unchanged.
     */
    fun clearSelection() {
        navigateTo(null)
    }

    private fun navigateTo(note: PatientNote?) {
        // Stays 0 for a null note; a note with id 42 stores its uuid first and then navigates with
        // noteId 42.
        var noteId = 0
        val prefs = preferences
        note?.let {
            prefs.setNoteUdi(it.uuid)
            noteId = it.id
        }

        val action = PatientNotesFragmentDirections.actionPatientNotesToNoteData()
        action.noteId = noteId
        findNavController().navigate(action)
    }

}
