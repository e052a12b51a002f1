/*
 * Binds each item's title into a stock one-line list row and puts a SearchResultClickListener on
 * the row, built from this adapter, the item and the number 1. openLectureScreen is static, so it
 * reads the mediator from the adapter it is given. It builds the same three-key bundle as
 * RecommendedLectureClickListener, so both paths hand the mediator the same shape of data.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.presentation.search.SearchResultClickListener;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Lecture;

import java.util.List;

/**
 * Lists lectures by title; a tap opens the lecture through the mediator.
 */
public final class LectureListAdapter extends RecyclerView.Adapter<LectureListAdapter.TitleHolder> {

    /**
     * The stock simple_list_item_1 layout supplies a TextView with id android.R.id.text1, which is
     * the only view this holder keeps.
     */
    static final class TitleHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TitleHolder(View view) {
            super(view);
            // Looked up once per holder, so binding a recycled row does not search the view tree
            // again.
            this.title = view.findViewById(android.R.id.text1);
        }
    }

    /**
     * The list reference is kept as given and may be null; getItemCount then reports zero, so
     * onBindViewHolder never indexes into it.
     */
    private final List<Item> items;
    private final ActivityMediator mediator;

    public LectureListAdapter(List<Item> items, ActivityMediator mediator) {
        this.items = items;
        this.mediator = mediator;
    }

    /**
     * Passes the lecture uid built from the item id, with both titles, to the mediator.
     */
    public static void openLectureScreen(LectureListAdapter adapter, Item item) {
        Bundle bundle = new Bundle();
        // intValue narrows the id before the uid is built; if getId returns a wider type, only its
        // low 32 bits reach getLuid.
        bundle.putString("arg_lecture_uid", Lecture.getLuid(item.getId().intValue()));
        bundle.putString("normalized_title", item.getNormalizedTitle());
        bundle.putString("title", item.getTitle());
        adapter.mediator.onLoadState(bundle);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, but attachToRoot is false because
        // RecyclerView adds the row itself.
        return new TitleHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        Item item = items.get(position);
        holder.title.setText(item.getTitle());
        // A new listener is set on every bind, so a recycled row never keeps the previous item's
        // click target.
        holder.itemView.setOnClickListener(new SearchResultClickListener(this, item, 1));
    }
}
