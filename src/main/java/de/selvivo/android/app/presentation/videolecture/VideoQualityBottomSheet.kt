/*
 * Lists one lecture's media variants in a bottom sheet, reports the chosen one to the parent
 * fragment and then closes. The lecture id comes from the "id" argument, and the repository is
 * injected in onViewCreated. Row clicks arrive from LectureListAdapter in onItemClick.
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
import de.selvivo.android.model.Media
import javax.inject.Inject

/**
 * Shows the currently available video qualities for the user to choose.
 */
class VideoQualityBottomSheet : BottomSheetDialogFragment(), LectureListAdapter.OnItemClickListener {

    private var binding: RecyclerListBinding? = null

    /**
     * Item click callback listener.
     */
    private lateinit var mlistener: ItemClickListener

    /**
     * Repository module to load lecture items.
     */
    @Inject
    lateinit var repository: LectureDataSource

    /**
     * Interface to subscribe to on click events.
     */
    interface ItemClickListener {

        /**
         * Callback for click event.
         *
         * @param model The model object.
         */
        fun onMediaSelected(model: Media)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = RecyclerListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inject me.
        val application = (context?.applicationContext as SelvivoApplication)
        // Injection happens here, so repository is unset before onViewCreated.
        application.appComponent.inject(this)

        // The lookup key is the id with an l_ prefix, so id 42 looks up l_42. The lecture and its
        // media list must exist, since a null reaching the cast to List<Media> throws.
        val id = requireArguments().getInt("id")
        val lecture = repository.findLectureById("l_$id")
        val lectureMedia = lecture?.lectureContent?.lectureMedia as List<Media>

        // Setup recycler view.
        binding?.list?.adapter = LectureListAdapter(lectureMedia, this)
        binding?.list?.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The sheet must be shown from the child fragment manager of a fragment that implements
        // ItemClickListener; any other parent fails this cast.
        mlistener = parentFragment as ItemClickListener
    }

    /**
     * Reports the choice before closing, so the parent gets it even though the sheet then goes
     * away.
     */
    override fun onItemClick(data: Media, position: Int) {
        mlistener.onMediaSelected(data)
        dismiss()
    }
}
