/*
 * Holder with no bound data, used by EndlessScrollAdapter for its view type 0 loading row.
 */
package app.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder
{
    protected LoadingViewHolder(final View view) {
        super(view);
    }
}
