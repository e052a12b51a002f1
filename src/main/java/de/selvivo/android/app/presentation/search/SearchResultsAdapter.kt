/*
 * Builds the search results list as cards for courses, lessons, questions and concept pages.
 * Section data arrives through the three on...DataChanged methods, which store it and either
 * refresh the card or, on a zero total, remove it and shift the later position fields down.
 * onBindViewHolder picks the section from those positions, fills in the title, icon and click
 * listener, and nests a SearchResultAdapter over the hits. Item clicks go to the
 * SearchPositionCallbacks listener. openBookmarks chooses between a free-trial bundle, the
 * bookmark screen and an offline dialog.
 */
package de.selvivo.android.app.presentation.search

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.BundleLayoutHelper
import app.prefs.AppSharedPreferences
import app.ui.binding.ShimmerCardListBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import model.Empty
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity
import javax.inject.Inject

class SearchResultsAdapter(
    private val listener: SearchPositionCallbacks,
    @get:JvmName("contextProperty") val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject lateinit var preferences: AppSharedPreferences
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var moduleMediator: ActivityMediator
    @Inject lateinit var application: SelvivoApplication

    /**
     * Null means the section has not reported yet: it still counts as an item and shows its
     * shimmer until data arrives.
     */
    private var courseData: Empty? = null
    private var lessonData: Empty? = null
    private var questionData: Empty? = null

    /**
     * Adapter positions of the four cards. A removed section is set to -1 and every later index
     * moves down by one; for example, a course total of 0 gives course -1, lesson 0, question 1
     * and concept page 2.
     */
    private var courseIndex = 0
    private var lessonIndex = 1
    private var questionIndex = 2
    private var conceptPageIndex = 3

    /**
     * Injection runs during construction, so the lateinit fields are set before any bind or click.
     * This throws ClassCastException if the application context is not a SelvivoApplication.
     */
    init {
        (context.applicationContext as SelvivoApplication).appComponent
            .injectSearchResultsAdapter(this)
    }

    fun onQuestionDataChanged(it: Empty) {
        questionData = it
        // A zero total removes the card and shifts only the concept page index, since questions
        // come last among the three data sections.
        if (it.result?.total == 0) {
            // Hide the question adapter
            notifyItemRemoved(questionIndex)
            questionIndex = -1
            conceptPageIndex--
        } else {
            notifyItemChanged(questionIndex)
        }
    }

    fun onLessonDataChanged(it: Empty) {
        lessonData = it
        // Removal shifts the two later indices. With courses already removed, lessons at 0 become
        // -1, questions move to 0 and the concept page to 1.
        if (it.result?.total == 0) {
            // Hide the lesson adapter
            notifyItemRemoved(lessonIndex)
            lessonIndex = -1
            questionIndex--
            conceptPageIndex--
        } else {
            notifyItemChanged(lessonIndex)
        }
    }

    fun onCourseDataChanged(it: Empty) {
        courseData = it
        if (it.result?.total == 0) {
            // Hide the course adapter
            notifyItemRemoved(courseIndex)
            courseIndex = -1
            lessonIndex--
            questionIndex--
            conceptPageIndex--
        } else {
            notifyItemChanged(courseIndex)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only SearchLabelViewHolder.
        val h = holder as SearchLabelViewHolder
        // The view type comes from the current indices, so each card's section follows the shifts
        // made by the data callbacks.
        val type = getItemViewType(position)

        with (h.binding) {
            when (type) {
                // Course module
                ItemType.COURSE.ordinal -> {
                    subtitleText.text = context.getString(R.string.courses)
                    if (courseData != null) {
                        // total supplies both the plural choice and the format argument; for
                        // example, 5 picks the plural form for five and fills in 5. The shimmer
                        // hides once data exists, even when total is null.
                        courseData?.result?.total?.let { titleText.text = context.resources.getQuantityString(R.plurals.search_results, it, it) }
                        shimmerSection.root.visibility = View.GONE
                    }
                    iconImage.setImageResource(R.drawable.icon_course_search)
                    actionButton.setOnClickListener(SearchActionClickListener(this@SearchResultsAdapter, position))
                    // Without hits the inner list is set to null, so a card rebound after new data
                    // does not keep an old list.
                    recyclerView.adapter = courseData?.result?.hits?.let {
                        SearchResultAdapter(
                            context,
                            LinearLayoutManager(context),
                            it,
                            null,
                            CourseResultClickListener(this@SearchResultsAdapter),
                            CoursesMoreClickListener(this@SearchResultsAdapter),
                            ResultType.COURSE,
                            3
                        )
                    }
                }

                // Lecture module
                ItemType.LESSON.ordinal -> {
                    subtitleText.text = context.getString(R.string.lectures)
                    if (lessonData != null) {
                        lessonData?.result?.total?.let { titleText.text = context.resources.getQuantityString(R.plurals.search_results, it, it) }
                        shimmerSection.root.visibility = View.GONE
                    }
                    iconImage.setImageResource(R.drawable.icon_lesson_search)
                    actionButton.setOnClickListener(SearchSecondaryClickListener(this@SearchResultsAdapter, position))
                    recyclerView.adapter = lessonData?.result?.hits?.let {
                        SearchResultAdapter(
                            context,
                            LinearLayoutManager(context),
                            it,
                            null,
                            LectureResultClickListener(this@SearchResultsAdapter),
                            LecturesMoreClickListener(this@SearchResultsAdapter),
                            ResultType.LESSON,
                            3
                        )
                    }
                }

                // Quiz module
                ItemType.QUESTION.ordinal -> {
                    subtitleText.text = context.getString(R.string.questions)
                    if (questionData != null) {
                        questionData?.result?.total?.let { titleText.text = context.resources.getQuantityString(R.plurals.search_results, it, it) }
                        shimmerSection.root.visibility = View.GONE
                    }
                    iconImage.setImageResource(R.drawable.icon_question_search)
                    actionButton.setOnClickListener(SearchToggleClickListener(this@SearchResultsAdapter, position))
                    recyclerView.adapter = questionData?.result?.hits?.let {
                        SearchResultAdapter(
                            context,
                            LinearLayoutManager(context),
                            it,
                            null,
                            QuizResultClickListener(this@SearchResultsAdapter),
                            null,
                            ResultType.QUESTION,
                            3
                        )
                    }
                }

                // Concept Pages module
                else -> {
                    subtitleText.text = context.getString(R.string.concept_pages_header)
                    // The concept page card has no data here: it keeps shimmering and has no inner
                    // list.
                    shimmerSection.shimmerView.startShimmer()
                    iconImage.setImageResource(R.drawable.icon_concept_page)
                    actionButton.setOnClickListener(SearchRemoveClickListener(this@SearchResultsAdapter, position))
                    recyclerView.adapter = null
                }
            }

            // Set after every branch, replacing any layout manager on the inner list with a new
            // vertical one.
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type shares this card layout; the type only changes how onBindViewHolder
        // fills it.
        return SearchLabelViewHolder(ShimmerCardListBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun getItemCount(): Int {
        var items = 0

        // Each of the three data sections counts while unloaded (null total) or with hits; for
        // example, courses at 0 with the rest unloaded gives 2.
        if (courseData?.result?.total.let { it == null || it > 0 })
            items++

        if (lessonData?.result?.total.let { it == null || it > 0 })
            items++

        if (questionData?.result?.total.let { it == null || it > 0 })
            items++

        return items
    }

    override fun getItemViewType(position: Int): Int {
        // Positions are matched against the indices in this order. An index of -1 never matches,
        // and an unmatched position yields 0.
        return when (position) {
            courseIndex -> ItemType.COURSE.ordinal
            lessonIndex -> ItemType.LESSON.ordinal
            questionIndex -> ItemType.QUESTION.ordinal
            conceptPageIndex -> ItemType.SIMPLE_CONCEPT_PAGE.ordinal
            else -> 0
        }
    }

    /**
     * The context property's getter is renamed to contextProperty on the JVM, which lets this
     * explicit getContext exist without a signature clash.
     */
    fun getContext(): Context {
        return context
    }

    fun onCourseItemClicked(position: Int) {
        // Each item handler forwards only the position to the listener, without naming the
        // section.
        listener.onPositionChanged(position)
    }

    fun onLessonItemClicked(position: Int) {
        listener.onPositionChanged(position)
    }

    fun onQuestionItemClicked(position: Int) {
        listener.onPositionChanged(position)
    }

    fun onConceptItemClicked(position: Int) {
        listener.onPositionChanged(position)
    }

    fun openBookmarks(id: Int, scope: String) {
        // Open bookmark selection for the given item
        if (!preferences.hasFreeTrial()) {
            // Without a free trial the mediator gets a bundle, and neither the network check nor
            // the bookmark screen runs.
            moduleMediator.onConfigChanged(BundleLayoutHelper.createBundle("free_trial_on_demand_view_state", 1))
        } else if (application.isNetworkAvailable) {
            context.startActivity(
                Intent(context, MultipleBookmarkSelectionListActivity::class.java)
                    .putExtras(Bundle().apply {
                        putInt("bookmarkedItemId", id)
                        putString("scope", scope)
                    })
            )
        } else {
            // Open dialog if the user is not online
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_title_notice))
                .setMessage(context.getString(R.string.download_network_needed))
                .setPositiveButton(context.getString(R.string.ok), SearchDismissDialogListener(1))
                .show()
        }

    }
}
