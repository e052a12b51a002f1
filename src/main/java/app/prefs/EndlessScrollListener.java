package app.prefs;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Requests further pages through onLoadMore while the list scrolls. currentPage starts at 1, so
 * the first request is for page 2.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    int firstVisibleItem;
    int lastVisibleItem;
    private int previousTotal = 0;
    private boolean loading = true;

    // Sets the starting page index
    private int currentPage = 1;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // If it's still loading, we check to see if the count has
        // grown, if so we conclude it has finished loading and remember
        // the new count.
        if (loading) {
            // Loading counts as finished once lastVisibleItem passes the last recorded value. That
            // value is then remembered for the next round.
            if (lastVisibleItem > previousTotal) {
                loading = false;
                previousTotal = lastVisibleItem;
            }
        }

        // If it isn't currently loading we check to see if we need to load more data.
        // If we do, we execute onLoadMore with the next page.
        if (!loading && (totalItemCount - lastVisibleItem) <= 5) {
            currentPage++;
            onLoadMore(currentPage);
            // Set after the call, so no new request fires until lastVisibleItem passes
            // previousTotal again.
            loading = true;
        }
    }

    public abstract void onLoadMore(int page);


}
