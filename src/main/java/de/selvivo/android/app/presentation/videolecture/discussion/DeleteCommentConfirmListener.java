/*
 * Dialog button handler that confirms a comment deletion. Whichever button it is attached to, a
 * click passes the captured comment and fragment to DiscussionFragment.deleteCommentFromList.
 * Neither the dialog nor the which value is read.
 */
package de.selvivo.android.app.presentation.videolecture.discussion;

import android.content.DialogInterface;

import de.selvivo.android.model.Comment;

public final class DeleteCommentConfirmListener implements DialogInterface.OnClickListener {

    public final Comment comment;
    public final de.selvivo.android.app.presentation.videolecture.discussion.DiscussionFragment owner;


    public DeleteCommentConfirmListener(Comment comment, de.selvivo.android.app.presentation.videolecture.discussion.DiscussionFragment owner) {
        this.comment = comment;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        de.selvivo.android.app.presentation.videolecture.discussion.DiscussionFragment.deleteCommentFromList(this.comment, this.owner);
    }
}
