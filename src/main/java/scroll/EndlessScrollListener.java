package scroll;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Pages a list that sits in a NestedScrollView: when the scroll view reaches its bottom and the
 * list has grown since the last request, onLoadMore is called with the next page.
 */
public abstract class EndlessScrollListener implements NestedScrollView.OnScrollChangeListener {
    private final LinearLayoutManager layoutManager;
    private int previousTotal = 0;
    // Sets the starting page index
    private int currentPage = 1;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View content = view.getChildAt(0);
        if (content == null || scrollY < content.getMeasuredHeight() - view.getMeasuredHeight()) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        // One request per page: the next comes only once the last one has added items.
        if (totalItemCount > previousTotal) {
            previousTotal = totalItemCount;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int page);
}
