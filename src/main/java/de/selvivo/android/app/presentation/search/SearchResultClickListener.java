/*
 * Click listener shared by three adapters, with the type code choosing the target. 0 calls
 * SearchResultAdapter.onLessonSecondaryClick with a footer view holder. 1 opens the lecture screen
 * for a course item through LectureListAdapter. Any other value reports a learning material click
 * to DownloadListAdapter.onFileClicked.
 */
package de.selvivo.android.app.presentation.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.LectureListAdapter;
import app.ui.adapters.DownloadListAdapter;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.LearnMaterial;

public final class SearchResultClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public SearchResultClickListener(RecyclerView.Adapter adapter, Object item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object item = this.item;
        RecyclerView.Adapter adapter = this.adapter;
        // adapter and item are stored untyped, so the caller must pair them with the matching type
        // code; a wrong pairing throws ClassCastException on click.
        switch (type) {
            case 0:
                SearchResultAdapter.onLessonSecondaryClick((SearchResultAdapter) adapter, (SearchFooterViewHolder) item);
                return;
            case 1:
                LectureListAdapter.openLectureScreen((LectureListAdapter) adapter, (Item) item);
                return;
            default:
                DownloadListAdapter.onFileClicked((DownloadListAdapter) adapter, (LearnMaterial) item);
                return;
        }
    }
}
