package app.home;

import androidx.recyclerview.widget.RecyclerView;

final class HomeScrollListener extends RecyclerView.OnScrollListener {

    final HomeDashboardAdapter owner;
    final RecyclerView recyclerView;

    HomeScrollListener(HomeDashboardAdapter owner, RecyclerView recyclerView) {
        super();
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    // Pull-to-refresh is only enabled while the list is scrolled to the top.
    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        boolean enabled = false;
        RecyclerView list = this.recyclerView;
        // A missing list leaves pull-to-refresh disabled; an empty one is at its top.
        if (list != null) {
            // canScrollVertically(-1) is false only when the list cannot move further up, that is,
            // at the top.
            if (!list.canScrollVertically(-1)) {
                enabled = true;
            }
        }
        // When the adapter has no refresh layout, the computed flag is simply dropped.
        if (HomeDashboardAdapter.getRefreshLayout(this.owner) != null) {
            HomeDashboardAdapter.getRefreshLayout(this.owner).setEnabled(enabled);
        }
    }
}
