/*
 * Shows a list of strings in a RecyclerView, one row per string, using the platform
 * simple_list_item_1 layout. onCreateViewHolder inflates a row, and its ViewHolder looks up the
 * text1 view once. onBindViewHolder then sets the string at the row's position on that view, so a
 * recycled row only changes its text.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists the item texts of a learning path card's footer, one line each.
 */
public final class ContentListAdapter extends RecyclerView.Adapter<ContentListAdapter.ViewHolder> {
    private final Context context;
    private final List<String> items;

    public ContentListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder never reads it.
        return this.items == null ? 0 : this.items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
