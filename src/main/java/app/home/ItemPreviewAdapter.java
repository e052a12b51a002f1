package app.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.dao.model.courses.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a home card, drawn as {@link CourseItemAdapter} draws them: at first only the
 * first rows, up to the preview count; the card's "more" button shows all of them and hides them
 * again.
 */
public final class ItemPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandableAdapter {
    private final List<Item> items;
    private final CourseItemAdapter rows;
    private Integer expandedState;

    public ItemPreviewAdapter(Context context, List<Item> items, int previewCount) {
        this.items = items;
        this.rows = new CourseItemAdapter(context, new ArrayList<>(items));
        this.expandedState = previewCount;
    }

    /**
     * The number of rows shown now.
     */
    public int getVisibleCount() {
        return getItemCount();
    }

    @Override
    public Integer getExpandedState() {
        return expandedState;
    }

    @Override
    public void setExpandedState(Integer expandedState) {
        this.expandedState = expandedState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return expandedState == null ? items.size() : Math.min(items.size(), expandedState);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
    }
}
