package app.bookmark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.event.ProgressShowEvent;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesClickListener;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.service.api.ApiService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's bookmark lists, one checkable row each, checked where the list holds the item. A tap
 * adds the item to that list, or takes it out when it is already there; the screen then shows its
 * progress until the refreshed bookmarks arrive.
 */
public final class BookmarkListsAdapter extends RecyclerView.Adapter<BookmarkListsAdapter.ViewHolder> {
    private final Context context;
    private final int itemId;
    private final String scope;
    private List<Bookmark> bookmarks;

    public BookmarkListsAdapter(Context context, List<Bookmark> bookmarks, int itemId, String scope) {
        this.context = context;
        this.bookmarks = bookmarks;
        this.itemId = itemId;
        this.scope = scope;
    }

    public void setBookmarks(List<Bookmark> bookmarks) {
        this.bookmarks = bookmarks;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Bookmark bookmark = bookmarks.get(position);
        holder.title.setText(bookmark.getTitle());
        holder.title.setChecked(bookmark.isHasBookmarkedItem());
        holder.itemView.setOnClickListener(new PatientNotesClickListener(this, bookmark, 1));
    }

    /**
     * A list without the item gets it (POST), a list with it loses it (DELETE).
     */
    public static void onBookmarkClick(BookmarkListsAdapter adapter, Bookmark bookmark) {
        boolean add = !bookmark.isHasBookmarkedItem();
        EventBus.getDefault().post(new ProgressShowEvent());
        ApiService.addItemToBookmarkList(adapter.context, add, adapter.scope, bookmark.getId(), adapter.itemId);
    }

    @Override
    public int getItemCount() {
        return bookmarks == null ? 0 : bookmarks.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
