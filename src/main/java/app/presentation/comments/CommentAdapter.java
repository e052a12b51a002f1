package app.presentation.comments;

import app.ui.binding.CardBinding;
import app.ui.binding.SingleTextBinding;

import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.presentation.videolecture.NextLectureClickListener;
import de.selvivo.android.app.presentation.videolecture.ViewClickListener;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.User;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.viewbinding.ViewBindings;

/**
 * Adapter for the comment list.
 */
public final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Fixed at construction: true exactly when parentComment is non-null. It decides whether the
     * input row is shown.
     */
    private final boolean isReply;
    private final List<Comment> comments;
    private final Comment parentComment;
    private final CommentListener listener;
    /**
     * Package-private so CommentAdapterInjector can assign it. onBindViewHolder dereferences it
     * for every comment, so it must be set before binding.
     */
    SelvivoApplication application;

    /**
     * Constructor.
     * <p>
     * The adapter can be used for rendering a list of comments and a list of replies. The input field is only visible
     * when rendering comments.
     *
     * @param context       The activity context.
     * @param parentComment The parent comment to which all comments are replies.
     * @param comments      The comments or replies.
     * @param listener      The comment listener.
     */
    public CommentAdapter(Context context, Comment parentComment, AbstractList<Comment> comments, CommentListener listener) {
        this.context = context;
        // The list is stored, not copied, so every mutation below also changes the caller's list.
        this.comments = comments;
        this.parentComment = parentComment;
        this.listener = listener;

        // The input view holder is hidden when rendering replies.
        this.isReply = parentComment != null;

        // Inject dependencies.
        ((SelvivoApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }

    public final void clear() {
        if (null != this.comments) {
            this.comments.clear();

            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        // One extra item for the input row, so the count is 1 even for a null or empty list.
        // Example: 5 comments give 6 items.
        return null != this.comments ? this.comments.size() + 1 : 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is always the input row, also in reply lists, where it is hidden rather than
        // removed.
        if (position == 0) {
            return 0; // Type input/reply.
        }
        else {
            return 1; // Type card/comment.
        }
    }

    public final void prependComment(Comment comment) {
        if (null != this.comments) {
            // A comment at list index i sits at adapter position i + 1.
            this.comments.add(0, comment);

            // Position 0 is the input field, so the new comment is inserted at position 1.
            this.notifyItemInserted(1);
        }
    }

    public final void appendComments(List<Comment> comments) {
        if (null != this.comments) {
            // Full refresh; the inserted range is not reported separately.
            this.comments.addAll(comments);

            this.notifyDataSetChanged();
        }
    }

    public final void addReply(Comment comment, Comment reply) {
        if (null != this.comments) {
            // If the comment is not in this list, index is -1 and the change notice goes to
            // position 0.
            int index = this.comments.indexOf(comment);
            // Changes the comment's own reply list, which the nested adapter reads when the row is
            // rebound.
            comment.getReplies().add(reply);

            this.notifyItemChanged(index + 1);
        }
    }

    public final void updateComment(Comment updatedComment) {
        if (null != this.comments) {
            // Find the index of the comment to update.
            int index = this.comments.indexOf(updatedComment);

            // Not a top-level comment, so look for it among the replies.
            if (index == -1) {
                // Every top-level comment is visited, and each one gets a change notice, whether
                // or not it holds the reply.
                for (Comment comment : this.comments) {

                    // Current items in comment
                    List<Comment> replies = comment.getReplies();

                    // Get updated reply from Realm. This way we ensure to get the latest updates
                    Realm realm = Realm.getDefaultInstance();
                    // Re-read by uid so the latest stored state is used. The result is null when
                    // no row matches.
                    Comment realmComment = realm.where(Comment.class).equalTo("uid", updatedComment.getUid()).findFirst();

                    // Index of comment in comments list
                    int commentsIndex = this.comments.indexOf(comment);

                    // Index of updateComment in current list
                    int replyIndex = replies.indexOf(realmComment);

                    // Fallback when equals finds nothing: entries are compared by uid, and the
                    // first hit is replaced by the Realm copy.
                    if (replyIndex == -1) {
                        // Not found by equality, so compare the uids.
                        for (int i = 0; i < replies.size(); i++) {
                            if (realmComment != null &&
                                    realmComment.getUid() == replies.get(i).getUid()) {
                                replies.remove(i);
                                replies.add(i, realm.copyFromRealm(realmComment));
                                break;
                            }
                        }
                    }
                    else {
                        // An equal entry is replaced by the object passed in, not by the Realm
                        // copy.
                        replies.remove(replyIndex);
                        replies.add(replyIndex, updatedComment);
                    }
                    realm.close();

                    // Notify the adapter that the data has changed.
                    this.notifyItemChanged(commentsIndex + 1);
                }
            }
            else {
                // Remove the old comment and replace it with the updated version.
                this.comments.remove(index);
                // Replaced in place so the other comments keep their positions and one change
                // notice is enough.
                this.comments.add(index, updatedComment);

                // Notify the adapter that the data has changed.
                this.notifyItemChanged(index + 1);
            }
        }
    }

    public final void removeComment(Comment deletedComment) {
        if (null != this.comments) {
            // Find the index of the comment to delete.
            int index = this.comments.indexOf(deletedComment);

            // Check if deletedComment is a reply
            if (index == -1) {
                // Replies are matched by id with equals, so getId() must be non-null. Only the
                // first match per comment is removed, but scanning goes on over the other
                // comments.
                for (Comment comment : this.comments) {

                    // Current items in comment
                    List<Comment> replies = new ArrayList<>(comment.getReplies());

                    // The loop runs over a copy, so removing from the comment's own list does not
                    // disturb it.
                    for (Comment reply : replies) {
                        if (reply.getId().equals(deletedComment.getId())) {
                            // Index of comment in comments list
                            int commentsIndex = this.comments.indexOf(comment);

                            // Index of deletedComment in current list
                            int replyIndex = replies.indexOf(reply);

                            // Remove the reply from the copy and from the comment.
                            replies.remove(replyIndex);
                            // replyIndex comes from the copy. It still matches the original list,
                            // because both had the same element removed at that index.
                            comment.getReplies().remove(replyIndex);

                            // Notify the adapter that the data has changed.
                            this.notifyItemChanged(commentsIndex + 1);

                            // Found the item to delete, break out of the loop.
                            break;
                        }
                    }
                }
            }
            else {
                // Remove the comment.
                this.comments.remove(deletedComment);

                // Notify the adapter that the data has changed.
                this.notifyItemRemoved(index + 1); // + 1 because input view holder.
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            // Shifted by one for the input row: adapter position 1 shows comments[0].
            Comment comment = this.comments.get(position - 1);
            CommentViewHolder commentHolder = (CommentViewHolder) holder;

            // Title, subtitle and caption.
            commentHolder.binding.subtitle.setText(comment.getContent());
            // createdAt is multiplied by 1000L, so the product is long and cannot overflow int.
            // Example: 3,000,000 gives 3,000,000,000, above int's maximum of 2,147,483,647.
            // Locale.US with a fixed pattern keeps day.month.year on every device.
            commentHolder.binding.caption.setText(String.format("%s %s %s",
                    new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(new Date(comment.getCreatedAt() * 1000L)),
                    this.context.getString(R.string.label_commentBy),
                    comment.getAuthorNames()));

            // Only show menu when comment is by current user
            User currentUser = this.application.getCurrentUser();
            // getAuthorUid() must be non-null. Visibility is set in both branches because recycled
            // holders keep their previous state.
            if (currentUser != null && comment.getAuthorUid().equals(currentUser.getUId())) {
                commentHolder.binding.image.setVisibility(View.VISIBLE);
                commentHolder.binding.image.setOnClickListener(new MenuClickListener(holder, comment, this));
            }
            else {
                // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
                commentHolder.binding.image.setVisibility(View.INVISIBLE);
            }

            if (comment.hasReplies()) {
                commentHolder.binding.secondaryButton.setVisibility(View.VISIBLE);
                // The reply count fills the placeholder of the string resource.
                commentHolder.binding.secondaryButton.setText(String.format(this.context.getString(R.string.action_showReplies), comment.getRepliesCount()));

                // A new nested adapter on every bind. Its parentComment is set, so it hides its
                // own input row and its clicks open the parent.
                CommentAdapter adapter = new CommentAdapter(this.context, comment, comment.getReplies(), this.listener);
                commentHolder.binding.recyclerView.setAdapter(adapter);
                commentHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                // Replies start collapsed on every bind, whatever was toggled before.
                commentHolder.binding.recyclerView.setVisibility(View.GONE);
            }
            else {
                commentHolder.binding.secondaryButton.setVisibility(View.GONE);
            }

            commentHolder.binding.primaryButton.setOnClickListener(
                    new ViewClickListener(this, comment, 1));

            commentHolder.binding.secondaryButton.setOnClickListener(new RepliesClickListener(holder, comment, this));

            // Post in the UI thread to wait until all views are initialized.
            commentHolder.binding.subtitle.post(() -> {
                // After a user has expanded a comment, it should always be visible again if recycled.
                if (comment.isExpanded()) {
                    commentHolder.binding.title.setText(this.context.getString(R.string.action_hide));
                    commentHolder.binding.note.setVisibility(View.VISIBLE);
                    commentHolder.binding.title.setVisibility(View.VISIBLE);
                }
                else {
                    commentHolder.binding.title.setText(this.context.getString(R.string.action_showMore));
                    commentHolder.binding.note.setVisibility(View.GONE);
                    // getLayout() is null until the text view has been laid out. In that case the
                    // title keeps its previous visibility.
                    Layout layout = commentHolder.binding.subtitle.getLayout();
                    if (layout == null) {
                        return;
                    }

                    int lines = layout.getLineCount();
                    // The last line's ellipsis count tells whether text was cut. Example: 3 lines
                    // with an ellipsis show the label, 2 lines hide it, 4 lines show it.
                    int ellipsis = layout.getEllipsisCount(lines - 1);

                    // Only show a "Show more" label if lines have been truncated.
                    if (lines == 3 && ellipsis > 0 || lines > 3) {
                        commentHolder.binding.title.setVisibility(View.VISIBLE);
                    }
                    else {
                        commentHolder.binding.title.setVisibility(View.GONE);
                    }
                }
            });

            // Expanded note.
            commentHolder.binding.note.setText(comment.getContent());

            // Expand/hide comment.
            commentHolder.binding.title.setOnClickListener(new ExpandClickListener(holder, comment, this));

            // Shown for every comment except the last one.
            ((View) commentHolder.binding.emptyState.root).setVisibility(position != this.comments.size() ? View.VISIBLE : View.GONE);
        }
        else if (holder instanceof InputViewHolder) {
            InputViewHolder inputHolder = (InputViewHolder) holder;

            // Only render input when there's no parent comment, i.e. this adapter is used for rendering comments
            // instead of replies.
            inputHolder.binding.label.setVisibility(this.isReply ? View.GONE : View.VISIBLE);
            inputHolder.binding.label.setOnClickListener(new NextLectureClickListener(this, 2)); // this = adapter.
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cases mirror getItemViewType: 1 for a card, 0 for the input row.
        if (viewType == 1) {
            CardBinding binding = CardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

            return new CommentViewHolder(binding);
        }
        else if (viewType == 0) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);

            // Look up the label inside the inflated layout.
            TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.comment_adapter_label);
            // Fails fast, naming the resource, if the layout lacks the label.
            if (label == null) {
                String resourceName = view.getResources().getResourceName(R.id.comment_adapter_label);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            SingleTextBinding binding = new SingleTextBinding((RelativeLayout) view, label, 1);

            return new InputViewHolder(binding);
        }

        // Reached only for view types other than 0 and 1, which getItemViewType never returns.
        throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure you are using types correctly");
    }

    public final void replaceComments(List<Comment> comments) {
        if (null != this.comments) {
            // The list is cleared and refilled in place, so the same object stays shared with the
            // caller.
            this.comments.clear();
            this.comments.addAll(comments);

            this.notifyDataSetChanged();
        }
    }

    /**
     * Must run inside a Realm transaction, because setExpanded writes the comment. The branch
     * follows the note's current visibility, not isExpanded().
     */
    public static void toggleExpanded(CommentAdapter adapter, RecyclerView.ViewHolder holder, Comment comment) {
        CommentViewHolder commentHolder = (CommentViewHolder) holder;

        if (commentHolder.binding.note.getVisibility() == View.VISIBLE) {
            commentHolder.binding.title.setText(adapter.context.getString(R.string.action_showMore));
            commentHolder.binding.note.setVisibility(View.GONE);

            comment.setExpanded(false);
        }
        else {
            commentHolder.binding.title.setText(adapter.context.getString(R.string.action_hide));
            commentHolder.binding.note.setVisibility(View.VISIBLE);

            comment.setExpanded(true);
        }

        // A full refresh rebinds all rows, and each bind reapplies the expanded state through the
        // posted block.
        adapter.notifyDataSetChanged();
    }

    /**
     * Anchored at the row's image view, which is visible only on the current user's comments.
     */
    public static void showOptionsMenu(CommentAdapter adapter, RecyclerView.ViewHolder holder, Comment comment) {
        CommentViewHolder commentHolder = (CommentViewHolder) holder;

        PopupMenu popupMenu = new PopupMenu(adapter.context, commentHolder.binding.image);
        popupMenu.getMenuInflater().inflate(R.menu.comment_options_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(adapter, comment));
        popupMenu.show();
    }

    public static void updateRepliesLabel(CommentAdapter adapter, RecyclerView.ViewHolder holder, Comment comment) {
        CommentViewHolder commentHolder = (CommentViewHolder) holder;

        // The state is read from the nested list's visibility, which every bind resets to GONE.
        if (commentHolder.binding.recyclerView.getVisibility() == View.VISIBLE) {
            commentHolder.binding.secondaryButton.setText(String.format(adapter.context.getString(R.string.action_showReplies), comment.getRepliesCount()));

            commentHolder.binding.recyclerView.setVisibility(View.GONE);
        }
        else {
            commentHolder.binding.secondaryButton.setText(String.format(adapter.context.getString(R.string.action_hideReplies), comment.getRepliesCount()));

            commentHolder.binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public static void handleMenuItem(CommentAdapter adapter, Comment comment, MenuItem item) {
        int itemId = item.getItemId();
        // Ids other than delete and edit are ignored.
        if (itemId == R.id.menu_delete) {
            adapter.listener.onDeleteComment(comment);
        }
        else if (itemId == R.id.menu_edit) {
            adapter.listener.onEditComment(comment);
        }
    }

    public static void retry(CommentAdapter adapter) {
        adapter.listener.onRetry();
    }

    public static void openComment(CommentAdapter adapter, Comment comment) {
        // In a replies adapter, clicking any reply reports the parent comment instead.
        if (adapter.parentComment == null) {
            adapter.listener.onCommentClick(comment);
        }
        else {
            adapter.listener.onCommentClick(adapter.parentComment);
        }
    }

    public interface CommentListener {

        void onCommentClick(Comment comment);

        void onEditComment(Comment comment);

        void onDeleteComment(Comment comment);

        void onRetry();
    }
}
