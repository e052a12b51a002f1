/*
 * RecyclerView adapter that lists transcript segments with their timestamp and text and tints the
 * segment whose time range contains the player position. Selection lives in each item's isSelected
 * flag plus the selectedSegment pointer, and selectSegment keeps both in step while
 * onBindViewHolder reads the flag to pick the background. A row click goes through
 * TranscriptItemClickListener to onItemClick.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding
import de.selvivo.android.R
import transcript.TranscriptItem

class TranscriptAdapter(
    private val onItemClick: (TranscriptItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A list of available transcript segments.
     */
    var segments: List<TranscriptItem> = mutableListOf()
        set(value) {
            // The setter flags the first item but sends no notify call, so TranscriptListHandler
            // refreshes the list afterwards; an empty list leaves selectedSegment as it was.
            field = value

            if (field.isNotEmpty()) {
                field.firstOrNull()?.apply {
                    isSelected = true
                }

                selectedSegment = field.firstOrNull()
            }
        }

    /**
     * Currently selected transcript segment.
     */
    private var selectedSegment: TranscriptItem? = null

    /**
     * Update selection based on current player position.
     */
    internal fun selectSegment(
        position: Long,
        scrollTo: (Int) -> Unit,
    ) {
        // Position 0 resets everything to the first segment with a full refresh and a scroll to
        // the top, then falls through to the lookup below.
        if (segments.isNotEmpty() && position == 0L) {
            segments.forEach {
                it.isSelected = false
            }

            segments.firstOrNull()?.apply {
                isSelected = true
            }

            selectedSegment = segments.firstOrNull()

            notifyDataSetChanged()
            scrollTo(0)
        }

        // Ranges are half-open: a segment with start 0 and end 5000 does not match position 5000,
        // which goes to the next segment. With no match the current highlight stays.
        val currentSegment = segments.find {
            position >= it.start && position < it.end
        } ?: return

        if (!currentSegment.isSelected) {
            currentSegment.isSelected = true

            val currentSegmentIndex = segments.indexOf(currentSegment)
            // With no earlier selection the previous index falls back to 0.
            val previousSegmentIndex = selectedSegment?.let {
                segments.indexOf(it)
            } ?: 0

            scrollTo(currentSegmentIndex)

            // Notify about item changes
            notifyItemChanged(currentSegmentIndex)

            // The new segment is flagged and redrawn first, then the old one is cleared and
            // redrawn, and only then does the pointer move.
            segments[previousSegmentIndex].isSelected = false
            notifyItemChanged(previousSegmentIndex)

            selectedSegment = currentSegment
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_transcript, parent, false)

        return TranscriptViewHolder(onItemClick, itemView)
    }

    override fun getItemCount(): Int {
        return segments.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TranscriptViewHolder instances.
        val transcriptViewHolder = holder as TranscriptViewHolder

        segments[position].let { item ->
            val time = item.displayTimestamp
            val payload = item.body

            transcriptViewHolder.timeView.text = time
            transcriptViewHolder.payloadView.text = payload

            val color = when {
                item.isSelected -> {
                    // Alpha 18 of 255 makes the selected tint about 7 percent opaque.
                    ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(
                            transcriptViewHolder.itemView.context,
                            R.color.background_selected
                        ),
                        18
                    )
                }
                else -> {
                    ContextCompat.getColor(
                        transcriptViewHolder.itemView.context,
                        R.color.white
                    )
                }
            }

            // Both branches set a colour, so a recycled row never keeps an earlier highlight.
            transcriptViewHolder.itemView.setBackgroundColor(color)
        }
    }

    inner class TranscriptViewHolder(
        onItemClick: (TranscriptItem) -> Unit,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val timeView: TextView
        val payloadView: TextView

        init {
            // The click listener is attached once when the holder is created, not on every bind.
            itemView.setOnClickListener(
                TranscriptItemClickListener(
                    this@TranscriptAdapter,
                    this,
                    onItemClick
                )
            )

            // The two text views are cached here so onBindViewHolder need not look them up on each
            // bind.
            with(TwoTextBinding.bind(itemView)) {
                timeView = firstText
                payloadView = secondText
            }
        }
    }

    /**
     * Empty listener
     */
    internal object TranscriptViewHolderSelection : (Int) -> Unit {
        /**
         * Matches the scrollTo type of selectSegment, so it can be passed there when no scrolling
         * is wanted.
         */
        override fun invoke(p1: Int) { }
    }
}
