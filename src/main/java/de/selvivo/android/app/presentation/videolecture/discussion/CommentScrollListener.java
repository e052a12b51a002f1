/*
 * Endless-scroll hook for the comment list: when the base EndlessScrollListener asks for more, it
 * passes the requested page number and the owning fragment to DiscussionFragment.loadCommentPage.
 */
package de.selvivo.android.app.presentation.videolecture.discussion;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.prefs.EndlessScrollListener;

public final class CommentScrollListener extends EndlessScrollListener {

    final DiscussionFragment owner;

    @Override
    public final void onLoadMore(int page) {
        DiscussionFragment.loadCommentPage(this.owner, page);
    }

    CommentScrollListener(LinearLayoutManager manager, DiscussionFragment fragment) {
        super(manager);
        this.owner = fragment;
    }
}
