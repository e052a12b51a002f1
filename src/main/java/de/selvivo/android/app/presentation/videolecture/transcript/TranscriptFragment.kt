/*
 * Shows transcript segments in a vertical list that snaps to rows, and keeps the list in step with
 * the lecture player. Injection and the parent LectureViewModel lookup happen in onCreate.
 * onViewCreated builds the adapter, layout manager and snap helper, then observes this view
 * model's segments and the parent's caption URL. Between onResume and onPause it also observes the
 * parent's selected transcript, so player updates can highlight a segment through
 * scrollToTranscriptWithStartTime. That method selects the segment in the adapter and posts a
 * ScrollToPositionRunnable.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerViewBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.presentation.videolecture.LectureViewModel
import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity
import javax.inject.Inject
import app.prefs.AppSharedPreferences

class TranscriptFragment : Fragment() {
    @Inject
    lateinit var viewModel: TranscriptViewModel

    @Inject
    lateinit var preferences: AppSharedPreferences


    /**
     * Set in onCreateView; every access goes through safe calls, so a missing view skips the work
     * instead of throwing.
     */
    internal var binding: RecyclerViewBinding? = null
    internal lateinit var parentViewModel: LectureViewModel
    internal lateinit var adapter: TranscriptAdapter
    /**
     * ScrollToPositionRunnable reads snapHelper and layoutManager, so any scroll must come after
     * onViewCreated has initialised them.
     */
    internal lateinit var snapHelper: LinearSnapHelper
    internal lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as SelvivoApplication).appComponent.inject(this)
        // This cast requires the host activity to be VideoLectureActivity; any other host throws
        // ClassCastException here.
        this.parentViewModel = (requireActivity() as VideoLectureActivity).viewModel
    }

    override fun onResume() {
        super.onResume()
        // This observer is added on resume and removed in onPause, so the list follows the player
        // only while the fragment is in the foreground.
        parentViewModel
            .selectedTranscript
            .observe(viewLifecycleOwner, PlayerSeekHandler(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.content_recyclerview, container, false)
        binding = RecyclerViewBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        snapHelper = LinearSnapHelper()
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        adapter = TranscriptAdapter(TranscriptSelectHandler(this))
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.let { snapHelper.attachToRecyclerView(it) }

        viewModel
            .segments
            .observe(viewLifecycleOwner, TranscriptListHandler(this))

        parentViewModel.captionUrl.observe(viewLifecycleOwner, TranscriptUrlHandler(this))
    }

    override fun onPause() {
        super.onPause()
        parentViewModel.selectedTranscript.removeObservers(viewLifecycleOwner)
    }

    internal fun scrollToTranscriptWithStartTime(startTime: Long) {
        // The adapter reports the position of the segment it selected. The scroll is posted to the
        // list rather than run inside this callback.
        adapter.selectSegment(startTime) { position ->
            binding?.recyclerView?.post(ScrollToPositionRunnable(this, position))
        }
    }
}
