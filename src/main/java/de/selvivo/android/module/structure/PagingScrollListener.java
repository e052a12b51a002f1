/*
 * When its base class asks for more items, this listener for ContentListFragment logs the paging
 * position and posts a LoadNextPageEvent for the code that fetches the next page.
 */
package de.selvivo.android.module.structure;

import scroll.EndlessScrollListener;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import app.bridge.StringBuilderHelper;
import org.greenrobot.eventbus.EventBus;

final class PagingScrollListener extends EndlessScrollListener
{
    final ContentListFragment fragment;

    @Override
    public final void onLoadMore(int currentPage) {
        ContentListFragment contentListFragment = this.fragment;
        int loadedItemCount = contentListFragment.getLoadedItemCount();
        // Assumes a page size of 12, so 24 loaded items give page 3. The value appears only in the
        // log.
        int page = loadedItemCount / 12 + 1;
        Log.d("http", StringBuilderHelper.create("current_page:", currentPage, ":offset:").append(contentListFragment.getLoadedItemCount()).append(":page:").append(page).toString());
        EventBus.getDefault().post(new LoadNextPageEvent());
    }

    PagingScrollListener(ContentListFragment contentListFragment, GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.fragment = contentListFragment;
    }
}
