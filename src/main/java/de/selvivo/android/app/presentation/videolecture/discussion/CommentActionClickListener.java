/*
 * Forwards each click to DiscussionFragment.submitComment with the binding, fragment and position
 * fixed when the listener was built; the clicked View is ignored.
 */
package de.selvivo.android.app.presentation.videolecture.discussion;

import app.ui.binding.SearchListBinding;

import android.view.View;

public final class CommentActionClickListener implements View.OnClickListener {

    public final SearchListBinding item;
    public final DiscussionFragment owner;

    /**
     * Final, so it keeps the value from construction even if the list shifts afterwards.
     */
    public final int position;


    public CommentActionClickListener(SearchListBinding item, DiscussionFragment owner, int position) {
        this.item = item;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DiscussionFragment.submitComment(this.item, this.owner, this.position);
    }
}
