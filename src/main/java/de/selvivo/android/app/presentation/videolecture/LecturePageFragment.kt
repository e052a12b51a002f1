/*
 * Hosts one lecture page inside a toolbar and a child container, switching among notes, articles,
 * quiz, learning objectives, materials, discussion, 3D model and transcript pages. onViewCreated
 * reads the page item and model string from arguments and calls showPage. showPage updates the
 * toolbar, then either shows a cached child fragment again or creates one, stores it in its field
 * and adds it. Children are hidden, not removed, so each keeps its state while another page is
 * shown, and showPage may be called again later with a different item.
 */
package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.binding.LoadingBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.videolecture.LecturePageId
import de.selvivo.android.app.core.data.videolecture.LecturePageItem
import de.selvivo.android.app.presentation.videolecture.articles.ArticlesFragment
import de.selvivo.android.app.presentation.videolecture.discussion.DiscussionFragment
import de.selvivo.android.app.presentation.videolecture.learningobjectives.LearningObjectivesFragment
import de.selvivo.android.app.presentation.videolecture.materials.MaterialsFragment
import de.selvivo.android.app.presentation.videolecture.notes.NotesFragment
import de.selvivo.android.app.presentation.videolecture.transcript.TranscriptFragment
import app.ui.RefreshableFragment

class LecturePageFragment : RefreshableFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?., so toolbar
     * updates outside that span do nothing.
     */
    private var binding: LoadingBinding? = null

    /**
     * One cache slot per page kind. A non-null slot means that child was already added, and
     * showPage only shows it again.
     */
    private var threeDModelFragment: HumanModelFragment? = null
    private var transcriptFragment: TranscriptFragment? = null
    var notesFragment: NotesFragment? = null
        private set
    private var articlesFragment: ArticlesFragment? = null
    private var quizFragment: QuizFragment? = null
    private var learningObjectivesFragment: LearningObjectivesFragment? = null
    private var materialsFragment: MaterialsFragment? = null
    var discussionFragment: DiscussionFragment? = null
        private set
    lateinit var data: LecturePageItem
        private set
    /**
     * Read only when the 3D model page is first created, so a later change does not reach an
     * existing page.
     */
    private var threeDModel: String? = null

    private fun showFragment(fragment: Fragment) {
        // take child fragments of other types out before showing this one
        for (addedFragment in childFragmentManager.getFragments()) {
            // isInstance checks whether the target is of the added fragment's class, so children
            // of that class or a subclass stay visible. Each hide is committed in its own
            // transaction.
            if (!addedFragment.javaClass.isInstance(fragment)) {
                childFragmentManager.beginTransaction()
                    .hide(addedFragment)
                    .commit()
            }
        }
        childFragmentManager
            .beginTransaction()
            .show(fragment)
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LoadingBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    /**
     * Toolbar updates run even when the fragment is detached, but the child swap happens only when
     * isAdded. Example: for NOTES the first call creates and adds a NotesFragment. A second call
     * finds notesFragment set, shows it, reloads its notes and returns before the add step.
     */
    fun showPage(data: LecturePageItem) {
        this.data = data
        // Needs the menu inflated in onViewCreated first. The settings item is visible only when
        // hasSettings() is true.
        binding?.progress?.getMenu()?.findItem(R.id.lec_page_action_settings)
            ?.isVisible = data.hasSettings()
        binding?.progress?.let { toolbar ->
            toolbar.setNavigationIcon(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    toolbar.context,
                    data.icon
                )
            )
        }
        binding?.progress?.setTitle(data.title)
        binding?.progress
            ?.getOverflowIcon()
            ?.setTint(ContextCompat.getColor(requireContext(), R.color.white))
        binding?.progress?.setOnMenuItemClickListener(LecturePageMenuListener(data, this))
        if (isAdded) {
            // Every branch except the 3D model and transcript pages passes this with !!, so a null
            // lectureUid throws NullPointerException for those pages.
            val lectureUid = data.lectureUid
            val fragment: Fragment? = when (data.id) {
                LecturePageId.NOTES.id -> {
                    notesFragment?.let {
                        showFragment(it)
                        notesFragment?.loadNotes()
                        return
                    }
                    NotesFragment().apply {
                        arguments = Bundle().apply {
                            putInt("lecture_uid", lectureUid!!)
                        }
                        notesFragment = this
                    }
                }
                LecturePageId.ARTICLES.id -> {
                    articlesFragment?.let {
                        showFragment(it)
                        return
                    }

                    ArticlesFragment().apply {
                        arguments = Bundle().apply { putInt("lecture_uid", lectureUid!!) }
                        articlesFragment = this
                    }
                }
                LecturePageId.QUIZ.id -> {
                    quizFragment?.let {
                        showFragment(it)
                        return
                    }

                    QuizFragment().apply {
                        arguments = Bundle().apply { putInt("lecture_uid", lectureUid!!) }
                        quizFragment = this
                    }
                }
                LecturePageId.LEARNING_OBJECTIVES.id -> {
                    learningObjectivesFragment?.let {
                        showFragment(it)
                        return
                    }

                    LearningObjectivesFragment().apply {
                        arguments = Bundle().apply { putInt("lecture_uid", lectureUid!!) }
                        learningObjectivesFragment = this
                    }
                }
                LecturePageId.MATERIALS.id -> {
                    materialsFragment?.let {
                        showFragment(it)
                        return
                    }

                    MaterialsFragment().apply {
                        arguments = Bundle().apply {
                            putInt("lecture_uid", lectureUid!!)
                        }
                        materialsFragment = this
                    }
                }
                LecturePageId.DISCUSSION.id -> {
                    discussionFragment?.let {
                        showFragment(it)
                        return
                    }

                    DiscussionFragment().apply {
                        arguments = Bundle().apply { putInt("lecture_uid", lectureUid!!) }
                        discussionFragment = this
                    }
                }
                LecturePageId.THREE_D_MODEL.id -> {
                    threeDModelFragment?.let {
                        showFragment(it)
                        return
                    }

                    HumanModelFragment().apply {
                        // Qualified because inside apply, this is the new HumanModelFragment.
                        arguments = Bundle().apply { putString("threeDModel", this@LecturePageFragment.threeDModel) }
                        threeDModelFragment = this
                    }
                }
                LecturePageId.TRANSCRIPT.id -> {
                    transcriptFragment?.let {
                        showFragment(it)
                        return
                    }
                    // The transcript page gets no arguments.
                    TranscriptFragment().also { transcriptFragment = it }
                }
                else -> MaterialsFragment().apply {
                    arguments = Bundle().apply { putInt("lecture_uid", lectureUid!!) }
                }
            }
            // The add happens in the same transaction that hides every existing child, so only the
            // new page is visible after commit. The !! holds because every branch yields a
            // fragment.
            childFragmentManager.beginTransaction()
                .apply { childFragmentManager.getFragments().forEach { hide(it) } }
                .add(R.id.fragment_container, fragment!!)
                .commit()
        }
    }

    fun setThreeDModel(threeDModel: String?) {
        this.threeDModel = threeDModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no views after destruction. Later showPage calls then
        // skip toolbar work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context?.applicationContext as SelvivoApplication).appComponent.inject(this)
        binding?.progress?.inflateMenu(R.menu.lecture_page_tab)

        threeDModel = arguments?.getString("threeDModel")
        // The cast fails when the argument is missing, since null cannot be cast to
        // LecturePageItem.
        data = arguments?.getSerializable("extra_lecture_page_item") as LecturePageItem

        showPage(data)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
