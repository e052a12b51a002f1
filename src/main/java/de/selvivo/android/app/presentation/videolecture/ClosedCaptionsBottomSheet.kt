/*
 * Bottom sheet that lists a lecture's captions after a leading "off" entry. Picking one tells the
 * parent fragment, stores the choice in preferences and closes the sheet. The "id" and "position"
 * arguments pick the lecture and the row marked active. The injected repository and preferences
 * are filled in onViewCreated before they are used.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.RecyclerListBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.model.Caption
import javax.inject.Inject
import app.prefs.AppSharedPreferences

class ClosedCaptionsBottomSheet : BottomSheetDialogFragment(), CaptionsAdapter.CaptionSelectListener {

    private lateinit var mlistener: ItemClickListener

    private var binding: RecyclerListBinding? = null

    @set:Inject
    lateinit var preferences: AppSharedPreferences

    @set:Inject
    lateinit var repository: LectureDataSource

    interface ItemClickListener {
        fun onItemSelected(selected: Caption, selectedIndex: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // Requires a parent fragment that implements ItemClickListener, since any other parent
        // makes this cast throw.
        mlistener = parent as ItemClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerListBinding.inflate(inflater, container)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context?.applicationContext as SelvivoApplication).appComponent.inject(this)

        val lectureId = requireArguments().getInt("id")
        val pos = requireArguments().getInt("position")
        // Lectures are looked up by the id with "l_" in front, so id 42 becomes "l_42".
        val selvivoId = "l_$lectureId"
        val lecture = repository.findLectureById(selvivoId)
        val captions = ArrayList(lecture?.captions as List<Caption>)
        // Inserting "off" at index 0 shifts every caption down by one, so row k shows lecture
        // caption k-1, and the "position" argument uses the same shifted numbering.
        captions.add(0, Caption().apply { translatedLanguageCode = "off" })

        binding?.list?.adapter = CaptionsAdapter(requireContext(), pos, captions, this)
        binding?.list?.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is destroyed keeps the fragment from holding on to
        // the old view hierarchy.
        binding = null
    }

    override fun onCaptionSelected(data: Caption, selected: Int) {
        mlistener.onItemSelected(data, selected)
        // Row 0 is the "off" entry, whose languageCode is never set here, so null is stored
        // explicitly to mean no subtitles.
        if (selected == 0) {
            preferences.setSubtitlesLanguage(null)
        } else {
            preferences.setSubtitlesLanguage(data.languageCode)
        }
        dismiss()
    }

}
