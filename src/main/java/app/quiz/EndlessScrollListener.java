/*
 * Requests numbered pages whenever the visible window comes within ten items of the end of the
 * list. The loading flag blocks repeat requests until the item count grows past the count seen at
 * the previous load, and endReached stops all further requests.
 */
package app.quiz;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener
{
    private final LinearLayoutManager layoutManager;

    int totalItemCount;
    int firstVisibleItem;
    public boolean loading = false;
    public boolean endReached = false;
    int visibleItemCount;

    private int previousTotalItemCount = 0;
    private int currentPage = 0;

    public EndlessScrollListener(LinearLayoutManager layoutManager)
    {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy)
    {
        this.visibleItemCount = rv.getChildCount();
        this.totalItemCount = this.layoutManager.getItemCount();
        this.firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();

        Log.d("d", "visibleItemCount " + visibleItemCount + "total:" + totalItemCount + "firstvisible" + firstVisibleItem);

        if (this.loading) {

            // Loading ends here only when more items have arrived; the adapter's empty-page path
            // clears the flag directly instead.
            if (totalItemCount > previousTotalItemCount)
            {
                loading = false;

                previousTotalItemCount = totalItemCount;
            }
        }

        // Example: 50 items, 8 visible and first visible 32 give 42 <= 42, so the page numbered
        // currentPage is requested. On an empty list, 0 - 0 <= -1 + 10 also holds.
        if (!this.loading && (this.totalItemCount - this.visibleItemCount) <= (this.firstVisibleItem + 10) && !this.endReached) {

            this.loading = true;

            onLoadMore(currentPage);

            currentPage++;
        }

    }

    public abstract void onLoadMore(int currentPage);
}
