/*
 * Shows one lecture's notes in a list and lets the user add, edit and delete them beside a playing
 * video. onCreateView inflates the binding, takes the shared player and injects viewModel.
 * onViewCreated then observes viewModel.notesLiveData and wires the adapter and click listeners,
 * so injection must come first. Sent text carries the player's current position, and the view
 * model's current note, set by onAddNoteClick or onEdit, decides whether a send edits or creates a
 * note. The stopped flag is false from onResume until onStop, when it turns true.
 */
package de.selvivo.android.app.presentation.videolecture.notes

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bridge.HashStringHelper
import app.presentation.comments.QuestionAdapter
import app.ui.RefreshableFragment
import app.ui.binding.FragmentLectureNotesBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.model.Note
import de.selvivo.videoplayer.player_lib.PlaybackController
import de.selvivo.videoplayer.player_lib.PlayerHolder
import de.selvivo.videoplayer.player_lib.PlayerInjector

class NotesFragment : RefreshableFragment(), QuestionAdapter.QuestionActionListener {

    lateinit var viewModel: NotesViewModel
    private var player: PlaybackController? = null
    private var adapter: QuestionAdapter? = null
    private var stopped = false
    private lateinit var binding: FragmentLectureNotesBinding


    fun getBinding(): FragmentLectureNotesBinding {
        return binding
    }

    fun getStopped(): Boolean {
        return stopped
    }

    fun getAdapter(): QuestionAdapter? {
        return adapter
    }

    /**
     * Hides the editor toolbar, clears the input and hides the keyboard before sending. Nothing is
     * sent when the text is empty or there is no player.
     */
    fun onSendClick(binding: FragmentLectureNotesBinding) {
        Log.d("NOTES", "actionSend")
        binding.toolbar.setVisibility(View.GONE)
        val editText = binding.searchInput
        val text: CharSequence? = editText.text
        editText.setText(null)
        hideKeyboard()
        if (!TextUtils.isEmpty(text)) {
            val player = player
            if (player != null) {
                val content = text?.trim().toString()
                viewModel.sendNote(getLectureUid(), content, player.getCurrentPosition())
            }
        }
    }

    /**
     * A null note does nothing; otherwise the note is deleted and the lecture's notes are
     * requested again.
     */
    fun onDeleteConfirmed(note: Note?) {
        if (note != null) {
            viewModel.deleteNote(note, getLectureUid())
            viewModel.loadNotes(getLectureUid())
        }
    }

    /**
     * The current note is cleared so the next send creates a note rather than editing one. The
     * editor opens empty, with the cursor at the start, and ActionRunnable is posted to the input
     * with a 100 ms delay.
     */
    fun onAddNoteClick(binding: FragmentLectureNotesBinding) {
        Log.d("KEYBOARD", "add note click listener")
        viewModel.setCurrentNote(null)
        binding.toolbar.setVisibility(View.VISIBLE)
        val editText = binding.searchInput
        editText.setText(null)
        editText.setSelection(0)
        val searchInput = this.binding.searchInput
        searchInput.postDelayed(ActionRunnable(1, searchInput, this), 100)
        viewModel.setCurrentNote(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLectureNotesBinding.inflate(inflater, container)
        val context = requireContext()
        // When PlayerHolder returns no holder, player stays null and onSendClick sends nothing.
        val holder: PlayerInjector? = PlayerHolder.getOrCreatePlayer(context)
        player = holder?.getPlayer()
        (requireContext().applicationContext as SelvivoApplication).appComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.notesLiveData.observe(viewLifecycleOwner, NotesListObserver(this))
        val root = binding.contentRoot
        val vtObserver = root.viewTreeObserver
        if (vtObserver != null) {
            vtObserver.addOnGlobalLayoutListener(NotesLayoutListener(this, root))
        }
        // The fragment passes itself as the listener, so the adapter's edit and delete actions
        // come back to onEdit and onDelete.
        val adapter = QuestionAdapter(
            requireContext(), this
        )
        this.adapter = adapter
        val list = binding.resultList
        list.setAdapter(adapter)
        list.setLayoutManager(LinearLayoutManager(requireContext()))
        val scrollView = binding.scrollView
        scrollView.setEnabled(false)
        val hintText = binding.hintText
        val click = NoteActionClickListener(this, binding)
        hintText.setOnClickListener(click)
        val backIcon = binding.backIcon
        val listener = NoteEditClickListener(this, binding)
        backIcon.setOnClickListener(listener)
    }

    fun hideKeyboard() {
        val inputMgr = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (inputMgr != null) {
            inputMgr.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    fun loadNotes() {
        viewModel.loadNotes(getLectureUid())
    }

    override fun onResume() {
        super.onResume()
        stopped = false
        loadNotes()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
        Log.d("NOTES", "ONSTOP")
        hideKeyboard()
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so a missing or zero lecture_uid throws. Any other
     * id is passed with the prefix "l_" to HashStringHelper.concatWithInt to build the key used
     * for loading, sending and deleting.
     */
    private fun getLectureUid(): String {
        val lUId: String
        val args = requireArguments()
        val courseId = args.getInt("lecture_uid")
        if (courseId == NONE) {
            throw IllegalStateException("Invalid lecture UID.")
        } else {
            lUId = HashStringHelper.concatWithInt("l_", courseId)
        }
        return lUId
    }

    /**
     * Puts the note's text in the editor, places the cursor at its end and marks the note as
     * current, so the next send edits it. A null note or null content throws at the !! step.
     */
    override fun onEdit(note: Note?) {
        val binding = getBinding()
        binding.toolbar.setVisibility(View.VISIBLE)
        val content = note?.content
        val editText = binding.searchInput
        editText.setText(content)
        val lengthIntOrNull = note?.content?.length
        var len = lengthIntOrNull!!
        val len3 = len
        editText.setSelection(len3)
        val searchInput = this.binding.searchInput
        searchInput.postDelayed(ActionRunnable(1, searchInput, this), 100)
        viewModel.setCurrentNote(note)
    }

    /**
     * Opens a confirmation dialog that cannot be cancelled by back or outside taps. Only the yes
     * button hands the note to NoteDeleteConfirmListener.
     */
    override fun onDelete(note: Note?) {
        var dlg = AlertDialog.Builder(requireContext())
        var dlgTitle = requireContext().getResources().getString(R.string.delete)
        var dlg4 = dlg.setTitle(dlgTitle)
        var dlg3 = requireContext().getResources().getString(R.string.are_you_sure_delete_all)
        var dlg2 = dlg4.setMessage(dlg3)
        val noteDelListener = NoteDeleteConfirmListener(note, this)
        var dlg22 = dlg2.setPositiveButton(R.string.yes, noteDelListener)
        val dismissListener = NoteDialogDismissListener(0)
        var dlg23 = dlg22.setNegativeButton(R.string.no, dismissListener)
        var dlgX = dlg23.setCancelable(false)
        dlgX.show()
    }

    companion object {
        /**
         * getLectureUid treats this value as no lecture, and it matches getInt's default for a
         * missing key.
         */
        const val NONE = 0
    }
}
