/*
 * Shows a lecture's comment list and a single input bar that is used for new comments, replies and
 * edits. The adapter callbacks set isReplying, replyComment and commentBeingEdited, and the close
 * icon reads them to decide whether the typed text becomes a reply, an update or a new comment.
 * Comments are loaded once in onViewCreated into an in-memory list and handed to the adapter ten
 * at a time, and loadCommentPage appends later pages. Receivers for added and changed comments are
 * registered in onResume and unregistered in onPause. Users who are not logged in are sent to the
 * trial view, and the player is paused.
 */
package de.selvivo.android.app.presentation.videolecture.discussion

import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bridge.BundleLayoutHelper
import app.presentation.comments.CommentAdapter
import app.presentation.comments.InputViewHolder
import app.ui.binding.SearchListBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import de.selvivo.android.model.Comment
import de.selvivo.videoplayer.player_lib.PlaybackController
import de.selvivo.videoplayer.player_lib.PlayerAction
import de.selvivo.videoplayer.player_lib.PlayerHolder
import app.ui.RefreshableFragment

class DiscussionFragment : RefreshableFragment(), CommentAdapter.CommentListener {

    lateinit var commentsAdapter: CommentAdapter
    /**
     * Holds every loaded comment; the adapter only ever receives slices of it, page by page.
     */
    private var comments: ArrayList<Comment>? = null
    /**
     * Created on the first resume and reused on every later resume and pause.
     */
    private var commentsAddedReceiver: CommentAddedReceiver? = null
    private var commentsUpdatedReceiver: CommentChangedReceiver? = null
    /**
     * When the input is sent, this flag is checked before commentBeingEdited, so reply mode takes
     * precedence over edit mode.
     */
    private var isReplying: Boolean = false
    /**
     * True between onStop and the next onResume; helper classes read it through the companion
     * isPaused.
     */
    private var isPaused: Boolean = false
    internal var replyComment: Comment? = null
    private var commentBeingEdited: Comment? = null
    private lateinit var binding: SearchListBinding
    lateinit var viewModel: DiscussionViewModel
    lateinit var moduleMediator: ActivityMediator
    private var player: PlaybackController? = null

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun showKeyboardDelayed() {
        // The 100 ms delay lets the container become visible and be laid out before focus and the
        // forced keyboard are requested.
        binding.searchEdit.postDelayed({
            binding.searchEdit.requestFocus()
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_FORCED)
        }, 100L)
    }

    /**
     * Opens an empty input that replies to the tapped comment; commentBeingEdited is not reset,
     * but isReplying wins when the text is sent.
     */
    override fun onCommentClick(comment: Comment?) {
        if (viewModel.userDataSource.isLoggedIn()) {
            isReplying = true
            replyComment = comment
            binding.searchEdit.setText(null)
            binding.container.visibility = View.VISIBLE
            binding.searchEdit.requestFocus()
            showKeyboardDelayed()
        } else {
            if (!checkPaymentOnHold()) {
                moduleMediator.onConfigChanged(
                        BundleLayoutHelper.createBundle("free_trial_on_demand_view_state", 11))
            }
            player?.commandSubject?.onNext(PlayerAction.PauseAction.instance)
        }
    }

    /**
     * Puts the comment into edit mode: the input is filled with its content and the cursor moves
     * to the end, so content hello places it at 5, and a null comment or null content places it at
     * 0.
     */
    override fun onDeleteComment(comment: Comment?) {
        commentBeingEdited = comment
        isReplying = false
        binding.container.visibility = View.VISIBLE
        binding.searchEdit.setText(comment?.content)
        binding.searchEdit.setSelection(comment?.content?.length ?: DEFAULT_VALUE)
        binding.searchEdit.requestFocus()
        showKeyboardDelayed()
    }

    /**
     * Asks for confirmation first; only the positive button removes the comment, and the dialog
     * cannot be dismissed with back or an outside tap.
     */
    override fun onEditComment(comment: Comment?) {
        AlertDialog.Builder(requireContext())
                .setTitle(requireContext().getString(R.string.delete_comment))
                .setMessage(requireContext().getString(R.string.delete_comment_question))
                .setPositiveButton(R.string.yes) { _, _ ->
                    deleteCommentFromList(comment)
                }
                .setNegativeButton(R.string.no) { _, _ ->
                }
                .setCancelable(false).show()
    }

    /**
     * Clears all reply and edit state, so the next send from the input creates a new lecture
     * comment.
     */
    override fun onRetry() {
        if (viewModel.userDataSource.isLoggedIn()) {
            isReplying = false
            replyComment = null
            commentBeingEdited = null
            binding.searchEdit.setText(null)
            binding.searchEdit.setSelection(DEFAULT_VALUE)
            binding.container.visibility = View.VISIBLE
            binding.searchEdit.requestFocus()
            showKeyboardDelayed()
        } else {
            if (!checkPaymentOnHold()) {
                moduleMediator.onConfigChanged(
                        BundleLayoutHelper.createBundle("free_trial_on_demand_view_state", 11))
            }
            player?.commandSubject?.onNext(PlayerAction.PauseAction.instance)
        }
    }

    private fun observeReplyToComment2(errorData: Throwable) {
        Log.d(TAG, "Error: ${errorData.message}")
    }

    private fun observeReplyToComment1(commentId: Int) {
        Log.d(TAG, "Added new comment with id: $commentId")
    }

    /**
     * Injection has to run first because viewModel is a lateinit field filled by the app
     * component; each LiveData then gets a logging observer and a handling observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as SelvivoApplication).appComponent.inject(this)
        viewModel.commentLiveData.observe(this) { observeReplyToComment1(it.uid) }
        viewModel.errorLiveData.observe(this) { observeReplyToComment2(it) }
        viewModel.commentLiveData.observe(this, ReplyCommentObserver(this))
        viewModel.errorLiveData.observe(this, ReplyCommentErrorObserver(this))
    }

    /**
     * Pairs with the registration in onResume; the receiver instances stay in fields so the same
     * ones are registered again.
     */
    override fun onPause() {
        super.onPause()
        commentsAddedReceiver?.let {
            activity?.unregisterReceiver(it)
        }
        commentsUpdatedReceiver?.let {
            activity?.unregisterReceiver(it)
        }
    }

    override fun onResume() {
        super.onResume()
        if (commentsAddedReceiver == null) {
            commentsAddedReceiver = CommentAddedReceiver(this@DiscussionFragment)
        }
        activity?.registerReceiver(commentsAddedReceiver, IntentFilter("action_comments_added"))
        if (commentsUpdatedReceiver == null) {
            commentsUpdatedReceiver = CommentChangedReceiver(this@DiscussionFragment)
        }
        activity?.registerReceiver(commentsUpdatedReceiver, IntentFilter("action_comments_updated"))
        isPaused = false
    }

    /**
     * Keeps the inflated binding for the other methods, so binding cannot be used before this
     * runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = SearchListBinding.inflate(inflater, container).run {
        binding = this
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // May be null; every later player call uses safe calls.
        player = PlayerHolder.getOrCreatePlayer(requireContext())?.player
        // A uid of 0, which getInt also returns when the argument is missing, skips the whole list
        // setup.
        val lecId = requireArguments().getInt("lecture_uid")

        // setup for discussion
        if (lecId != 0) {
            val layoutManager = LinearLayoutManager(requireContext())
            with(binding) {
                recyclerView.layoutManager = layoutManager
                recyclerView.setHasFixedSize(true)
                recyclerView.addOnScrollListener(CommentScrollListener(layoutManager, this@DiscussionFragment))
                if (null == comments) comments = ArrayList()

                commentsAdapter = CommentAdapter(requireContext(), null, ArrayList(), this@DiscussionFragment)
                recyclerView.adapter = commentsAdapter
                // The comments field outlives view recreation, so it and the new adapter are
                // cleared before reloading to avoid duplicate entries.
                comments?.clear()
                commentsAdapter.clear()
                loadCommentsInto(lecId, comments)
                // Only the first page is shown: 25 loaded comments display indices 0 to 9, and 7
                // comments display all 7.
                val size = 10
                commentsAdapter.replaceComments(
                        comments?.subList(0, if (size > comments!!.size) comments!!.size else size))
            }
        }
        with(binding) {
            root.viewTreeObserver?.addOnGlobalLayoutListener(
                    LayoutReadyListener(this@DiscussionFragment, this))
            // Closes the input and sends its text as a reply, an edit or a new comment
            closeIcon.setOnClickListener {
                // The text is read before the input is cleared; otherwise every send would see an
                // empty string.
                container.visibility = View.GONE
                val searchString = searchEdit.text?.toString() ?: ""
                searchEdit.setText(null)
                (recyclerView.findViewHolderForAdapterPosition(0) as?
                        InputViewHolder)?.clearFocus()
                hideKeyboard()
                // Empty input only closes the bar; whitespace-only text is not empty here and
                // reaches the branches below.
                if (!TextUtils.isEmpty(searchString)) {
                    // Order of choice: a reply when isReplying is set, then an edit when
                    // commentBeingEdited is non-null, then a new comment on the lecture.
                    if (isReplying) {
                        viewModel.replyToCommentInRepository(searchString.trim { it <= ' ' }, replyComment?.uid!!)
                    } else commentBeingEdited?.let { comment ->
                        updateCommentInRealm(comment, searchString)
                    } ?: run {
                        viewModel.saveLectureComment(lecId, searchString)
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        isPaused = true
        hideKeyboard()
    }

    /**
     * Removes the comment from the adapter first and then from Realm; a null comment does nothing.
     */
    private fun deleteCommentFromList(it: Comment?) {
        it?.run {
            Log.d(TAG, "Deleting Comment:$id, content: $content, uid: $uid")
            commentsAdapter.removeComment(it)
            deleteCommentInRealm(it)
        }
    }

    // Appends the given page of ten comments to the adapter
    private fun loadCommentPage(page: Int) {
        // Page 2 with 25 comments gives fromIndex 20 and toIndex 30, clamped to 25, so indices 20
        // to 24 are appended; with 20 comments nothing is appended.
        val fromIndex = page * 10
        var toIndex: Int? = fromIndex + 10
        if (toIndex!! > comments!!.size) {
            toIndex = comments?.size
        }
        if (fromIndex < comments!!.size) {
            if (toIndex!! >= comments!!.size) {
                toIndex = comments!!.size
            }
            // Posting defers the adapter change to the RecyclerView's next message-queue pass
            // instead of changing it inside the current call.
            binding.recyclerView.post {
                commentsAdapter.appendComments(comments?.subList(fromIndex, toIndex!!))
            }
        }
    }

    companion object {

        private const val TAG = "DiscussionFragment"
        /**
         * Cursor position used when there is no text to place it after.
         */
        const val DEFAULT_VALUE = 0

        /**
         * These static accessors let helper classes read the pause flag and request pages without
         * reaching the private members.
         */
        @JvmStatic
        fun isPaused(fragment: DiscussionFragment) = fragment.isPaused

        @JvmStatic
        fun loadCommentPage(fragment: DiscussionFragment, page: Int) = fragment.loadCommentPage(page)
    }
}
