/*
 * Base adapter for a list that loads more items as the user nears its end and shows a loading row
 * while a page is pending. On attach it creates an EndlessScrollListener bound to the layout
 * manager and forwards that listener's page requests to the OnLoadMoreListener. Results come back
 * through addItems, which appends a page or, when the page is empty, marks the end and drops the
 * loading row. View type 0 is reserved for the loading row, and subclasses supply the real item
 * holders and their binding.
 */
package app.quiz;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class EndlessScrollAdapter <T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
{
    private final OnLoadMoreListener loadMoreListener;
    private final LinearLayoutManager layoutManager;
    protected List<T> items;
    protected EndlessScrollListener scrollListener;

    /**
     * scrollListener stays null until onAttachedToRecyclerView runs, so getItemViewType and the
     * empty-page path of addItems need the adapter to be attached first.
     */
    public EndlessScrollAdapter(LinearLayoutManager layoutManager, OnLoadMoreListener listener, ArrayList list)
    {
        this.items = list;

        this.loadMoreListener = listener;

        this.layoutManager = layoutManager;
    }

    public final void addItems(final ArrayList<T> items)
    {
        // An empty page is the end signal: the loading row at index items.size() is removed, and
        // no further loads are requested.
        if (items.size() == 0)
        {
            this.notifyItemRemoved(this.items.size());

            this.scrollListener.endReached = true;

            this.scrollListener.loading = false;

            Log.d("a", "Finished loading listings - no more data to load.");

        } else {

            this.items.addAll(items);

            // Example: with 20 items and a page of 10, items grows to 30 and positions 20 to 29
            // are reported as inserted.
            this.notifyItemRangeInserted(this.items.size() -  items.size(), items.size());
        }
    }

    @Override
    public final int getItemViewType(int position)
    {
        // The loading row sits just past the last item and exists only while a load is pending;
        // for example, with 30 items and loading set, position 30 is type 0.
        return ((position == items.size()) && scrollListener.loading) ? 0 : 1;
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);

        this.scrollListener = new EndlessScrollListener(this.layoutManager)
        {
            public void onLoadMore(int page)
            {
                if (!EndlessScrollAdapter.this.scrollListener.endReached && EndlessScrollAdapter.this.getLoadMoreListener() != null) {

                    EndlessScrollAdapter.this.getLoadMoreListener().onLoadMore(page);
                }

            }
        };

        recyclerView.addOnScrollListener(this.scrollListener);

        // A synthetic scroll evaluates the threshold at once, so an empty or short list requests
        // its first page without the user scrolling.
        this.scrollListener.onScrolled(recyclerView, 0, 0);
    }

    protected abstract void onBindItem(VH holder, int position);

    @Override
    public final void onBindViewHolder(VH holder, int position)
    {
        if (this.getItemViewType(position) != 0) {

            this.onBindItem(holder, position);
        }

    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == 0) {
            return (VH) new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
        }

        return (VH) this.onCreateItemViewHolder(parent);

    }

    protected abstract void onLoadingViewRecycled();

    @Override
    public final void onViewRecycled(VH holder)
    {
        if (holder.getItemViewType() == 0)
        {
            onLoadingViewRecycled();
        }
    }

    private OnLoadMoreListener getLoadMoreListener()
    {
        return loadMoreListener;
    }
}
