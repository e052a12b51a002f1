/*
 * Shows the user's bookmark lists in the platform two-line list row, with the title in text1 and
 * the item count in text2. Each bound row gets a SubscriptionClickListener of type 1 holding this
 * adapter and its bookmark. The static onBookmarkClick reaches the injected mediator through the
 * adapter it is given.
 */
package bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import clicklisteners.SubscriptionClickListener;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Bookmark;

import java.util.List;

import javax.inject.Inject;

/**
 * The user's bookmark lists, one row each with the list's title and how many items it holds;
 * a tap opens the list.
 */
public final class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.ViewHolder> {
    private final Context context;
    /**
     * The list is stored by reference, not copied, so changes to the caller's list appear only
     * after the adapter is notified.
     */
    private final List<Bookmark> bookmarks;

    @Inject
    ActivityMediator mediator;

    public BookmarksAdapter(Context context, List<Bookmark> bookmarks) {
        this.context = context;
        this.bookmarks = bookmarks;
        // Injection runs in the constructor, so mediator is set before any row exists to be
        // clicked.
        SelvivoApplication.getInstance().getAppComponent().injectBookmarksAdapter(this);
    }

    /**
     * Opens the bookmark list: the list screen reads its id from the extra "bookmark".
     */
    public static void onBookmarkClick(BookmarksAdapter adapter, Bookmark bookmark) {
        // A null bookmark opens nothing.
        if (bookmark == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putInt("bookmark", bookmark.getId());
        adapter.mediator.onSaveState(extras);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Bookmark bookmark = bookmarks.get(position);
        holder.title.setText(bookmark.getTitle());
        // The count is converted to a String first, because setText with an int would be read as a
        // string resource id.
        holder.count.setText(String.valueOf(bookmark.getItemsCount()));
        // A fresh listener is set on every bind, so a recycled row opens the bookmark it now
        // shows.
        holder.itemView.setOnClickListener(new SubscriptionClickListener(1, this, bookmark));
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            count = itemView.findViewById(android.R.id.text2);
        }
    }
}
