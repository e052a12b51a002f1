/*
 * Shows search results of one kind in an endless-scrolling list. The kind is fixed at construction
 * and decides both the row layout and how a hit is bound. onCreateItemViewHolder and onBindItem
 * switch on the same resultType, so every holder that gets bound was created by the matching
 * branch. Row and button taps go through listener objects created on each bind. The companion
 * functions map a holder's current position back to its hit and pass it to clickListener, or to
 * secondaryClickListener in onLessonSecondaryClick. getItemCount limits the visible rows to
 * maxItems unless maxItems is zero.
 */
package de.selvivo.android.app.presentation.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import api.urls.ApiUrls
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardResizableImageBinding
import app.ui.binding.ImageCaptionBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.SearchQuestionItemBinding
import coil.size.DurationFormat
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.repository.user.UserRepository
import app.quiz.EndlessScrollAdapter
import app.quiz.OnLoadMoreListener
import app.image.ImageLoader
import javax.inject.Inject
import model.SearchHit

/**
 * A maxItems of zero means no limit. Either click listener may be null, and then taps routed to it
 * are dropped.
 */
class SearchResultAdapter(
    private val context: Context,
    layoutManager: LinearLayoutManager?,
    items: ArrayList<SearchHit?>?,
    loadMoreListener: OnLoadMoreListener?,
    private val clickListener: SearchResultCallbacks?,
    private val secondaryClickListener: SearchResultCallbacks?,
    private val resultType: ResultType,
    private val maxItems: Int
) : EndlessScrollAdapter<SearchHit?, RecyclerView.ViewHolder?>(
    layoutManager,
    loadMoreListener,
    items
) {

    /**
     * Filled by the inject call in init and used to load images for concept-page rows. Reading it
     * before injection throws.
     */
    @Inject
    lateinit var imageWrapper: ImageLoader

    /**
     * Also injected in init. It is read only when binding question rows, to choose the status icon
     * for users who are not logged in.
     */
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * The list that binding, counting and click lookup read from. A null list counts as zero rows.
     */
    private val items: List<SearchHit?>? = items

    override fun onCreateItemViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // Each adapter uses one layout, picked by resultType. LESSON and COURSE share the same
        // holder type and binding.
        return when (resultType) {
            ResultType.CONCEPT_PAGE -> {
                SearchListViewHolder(
                    CardResizableImageBinding.inflate(
                        LayoutInflater.from(context), parent
                    )
                )
            }
            ResultType.LESSON -> {
                SearchFooterViewHolder(
                    ImageTextBinding.inflate(LayoutInflater.from(context), parent)
                )
            }
            ResultType.COURSE -> {
                SearchFooterViewHolder(
                    ImageTextBinding.inflate(LayoutInflater.from(context), parent)
                )
            }
            ResultType.QUESTION -> {
                SearchCardViewHolder(
                    SearchQuestionItemBinding.inflate(LayoutInflater.from(context), parent)
                )
            }
            ResultType.SIMPLE_CONCEPT_PAGE -> {
                SearchBindingViewHolder(
                    ImageCaptionBinding.inflate(LayoutInflater.from(context), parent)
                )
            }
        }
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        // Each branch casts the holder to the type its create branch built. Both methods switch on
        // the same resultType, so the cast matches; a holder of another type would throw
        // ClassCastException.
        when (resultType) {
            ResultType.CONCEPT_PAGE -> {
                holder as SearchListViewHolder?
                val searchHit = items?.get(position)
                // The hit's title goes into the subtitle view, and its subtitle goes into the
                // title view.
                holder?.binding?.subtitle?.text = searchHit?.item?.title
                imageWrapper.load(holder?.binding?.image, searchHit?.item?.imageUrl)
                holder?.binding?.title?.let { it.text = searchHit?.item?.subtitle }
                holder?.itemView?.setOnClickListener(
                    SearchFilterClickListener(this, holder)
                )
                holder?.binding?.button?.setOnClickListener(
                    SearchClickListener(this, holder, 0)
                )
            }
            ResultType.LESSON -> {
                holder as SearchFooterViewHolder?
                val lesson = items?.get(position)?.item
                holder?.binding?.subtitle?.text = lesson?.title
                // The duration is truncated to Int before it is formatted. A null duration leaves
                // the text null.
                holder?.binding?.title?.text = lesson?.duration?.let { DurationFormat.formatDurationLocalized(it.toInt(), context) }
                val platform: String = ApiUrls.PLATFORM_QUERY
                holder?.binding?.badge?.setImageResource(R.drawable.ic_lesson)
                holder?.binding?.icon?.setOnClickListener(SearchResultClickListener(this, holder, 0))
                holder?.binding?.icon?.visibility = View.VISIBLE
                // Comparing against Boolean.TRUE treats a null bookmarked flag as not bookmarked.
                holder?.binding?.icon?.setImageResource(
                    if (java.lang.Boolean.TRUE == lesson?.bookmarked) R.drawable.icon_faved else R.drawable.icon_fav
                )
                holder?.itemView?.setOnClickListener(SearchHistoryClickListener(this, holder))
            }
            ResultType.COURSE -> {
                holder as SearchFooterViewHolder?
                val course = items?.get(position)?.item
                holder?.binding?.subtitle?.text = course?.title
                // The text is the formatted total duration, a slash, then the plural item count.
                // itemCount both selects the plural form and fills its placeholder. It must not be
                // null, since each !! throws on null.
                holder?.binding?.title?.text = "${course?.totalDuration?.let { DurationFormat.formatDurationLocalized(it.toInt(), context) }} / ${context.resources.getQuantityString(
                    R.plurals.trainings__item_count,
                    course?.itemCount!!,
                    course.itemCount!!
                )}"
                holder?.binding?.badge?.setImageResource(R.drawable.ic_course_group)
                holder?.itemView?.setOnClickListener(SearchCancelClickListener(this, holder))
                holder?.binding?.icon?.setOnClickListener(SearchResultClickListener(this, holder, 0))
                holder?.binding?.icon?.visibility = View.VISIBLE
                holder?.binding?.icon?.setImageResource(
                    if (java.lang.Boolean.TRUE == course?.bookmarked) R.drawable.icon_faved else R.drawable.icon_fav
                )
            }
            ResultType.QUESTION -> {
                holder as SearchCardViewHolder?
                val question = items?.get(position)?.item
                holder?.binding?.subtitleText?.text = question?.title
                val status = question?.status
                val statusView: ImageView? = holder?.binding?.imageView3
                // Status 0 shows the not-seen icon and 1 shows the correct icon. Any other value,
                // null included, falls through to the else branch.
                if (status == 0) {
                    statusView?.setImageResource(R.drawable.self_assessment_not_seen)
                } else if (status == 1) {
                    statusView?.setImageResource(R.drawable.self_assessment_correct_answer)
                } else {
                    // answerState 2 while the user is not logged in shows the already-submitted
                    // icon. Every other combination in this branch shows the wrong-answer icon.
                    val showSelected = question?.answerState == 2
                    if (showSelected && !userRepository.isLoggedIn()) {
                        statusView?.setImageResource(R.drawable.self_assessment_answer_already_submitted)
                    } else {
                        statusView?.setImageResource(R.drawable.self_assessment_wrong_answer)
                    }
                }
                holder?.binding?.titleText?.let {
                    // Rows are numbered from one, so position 0 reads "1." and position 4 reads
                    // "5.". Formatting uses the default locale.
                    it.text = String.format("%d.", position + 1)
                }
                holder?.itemView?.setOnClickListener(SearchRecentClickListener(this, holder))
            }
            ResultType.SIMPLE_CONCEPT_PAGE -> {
                holder as SearchBindingViewHolder?
                val item = items?.get(position)?.item
                holder?.binding?.tvMessage?.text = item?.title
                // Uses the same injected loader as the concept-page branch, and passes a null
                // imageUrl to it unchanged.
                imageWrapper.load(holder?.binding?.iv, item?.imageUrl)
                holder?.itemView?.setOnClickListener(SearchMixedClickListener(0, this, holder))
            }
        }
    }

    override fun onLoadingViewRecycled() {}

    override fun getItemCount(): Int {
        // Null items gives 0. A positive maxItems caps the count: 12 hits with maxItems 5 show 5,
        // and 3 hits show 3. With maxItems 0 the cap is off, so 12 hits show 12.
        return if (items == null) {
            0
        } else if (items.size > maxItems && maxItems != 0) {
            maxItems
        } else {
            items.size
        }
    }

    /**
     * Every handler looks up the holder's current adapterPosition with getOrNull. RecyclerView's
     * NO_POSITION (-1), or a position past the end of the list, gives null, and the tap is then
     * ignored.
     */
    companion object {
        @JvmStatic fun onConceptPageClick(adapter: SearchResultAdapter, holder: SearchListViewHolder) {
            val selectedItem = adapter.items?.getOrNull(holder.adapterPosition)
            if (null != selectedItem) {
                adapter.clickListener?.onResultSelected(selectedItem)
            }
        }

        /**
         * Same lookup and the same primary callback as onConceptPageClick.
         */
        @JvmStatic fun onConceptPageButtonClick(adapter: SearchResultAdapter, holder: SearchListViewHolder) {
            val selectedItem = adapter.items?.getOrNull(holder.adapterPosition)
            if (null != selectedItem) {
                adapter.clickListener?.onResultSelected(selectedItem)
            }
        }

        @JvmStatic fun onQuestionClick(adapter: SearchResultAdapter, holder: SearchCardViewHolder) {
            val selectedItem = adapter.items?.getOrNull(holder.adapterPosition)
            if (null != selectedItem) {
                adapter.clickListener?.onResultSelected(selectedItem)
            }
        }

        @JvmStatic fun onLessonClick(adapter: SearchResultAdapter, holder: SearchFooterViewHolder) {
            val selectedItem = adapter.items?.getOrNull(holder.adapterPosition)
            if (null != selectedItem) {
                adapter.clickListener?.onResultSelected(selectedItem)
            }
        }

        @JvmStatic fun onCourseClick(adapter: SearchResultAdapter, holder: SearchFooterViewHolder) {
            val selectedItem = adapter.items?.getOrNull(holder.adapterPosition)
            if (null != selectedItem) {
                adapter.clickListener?.onResultSelected(selectedItem)
            }
        }

        /**
         * The only handler that reports to secondaryClickListener instead of clickListener.
         */
        @JvmStatic fun onLessonSecondaryClick(adapter: SearchResultAdapter, holder: SearchFooterViewHolder) {
            val selectedItem = adapter.items?.getOrNull(holder.adapterPosition)
            if (null != selectedItem) {
                adapter.secondaryClickListener?.onResultSelected(selectedItem)
            }
        }

        @JvmStatic fun onSimpleConceptClick(adapter: SearchResultAdapter, holder: SearchBindingViewHolder) {
            val selectedItem = adapter.items?.getOrNull(holder.adapterPosition)
            if (null != selectedItem) {
                adapter.clickListener?.onResultSelected(selectedItem)
            }
        }
    }

    /**
     * Injection fills the lateinit imageWrapper and userRepository before any bind uses them. It
     * requires the application context to be a SelvivoApplication, or the cast throws.
     */
    init {
        (context.applicationContext as SelvivoApplication).appComponent.inject(this)
    }
}
