/*
 * Lists the catalogs of a Realm query, one ListItemBinding row each, with iconOne shown and a
 * click listener that posts the catalog as a sticky SelectedCatalogEvent. The catalog whose uid
 * equals the one given to the constructor gets a green selected mark.
 */
package app.ui.catalog;

import de.selvivo.android.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemBinding;

import de.selvivo.android.model.Catalog;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public final class SelectableCatalogAdapter extends RealmRecyclerViewAdapter {
    private final Context context;
    private final int selectedUid;

    public SelectableCatalogAdapter(FragmentActivity fragmentActivity, RealmResults results, int i) {
        // true turns on Realm's auto-update, so the list refreshes itself when the query results
        // change.
        super(results, true);
        context = fragmentActivity;
        selectedUid = i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CatalogViewHolder catalogViewHolder = (CatalogViewHolder) viewHolder;
        Catalog catalog = (Catalog) getItem(position);
        catalogViewHolder.binding.subtitleText.setText(catalog.getTitle());
        catalogViewHolder.binding.iconOne.setVisibility(View.VISIBLE);
        catalogViewHolder.itemView.setOnClickListener(new CatalogClickListener(catalog));
        // The selected uid is fixed at construction; showing a different selection needs a new
        // adapter.
        if (selectedUid == catalog.getUid()) {
            catalogViewHolder.binding.iconTwo.setVisibility(View.VISIBLE);
            catalogViewHolder.binding.iconTwo.setImageDrawable(null);
            catalogViewHolder.binding.iconTwo.setBackgroundResource(R.drawable.bg_icon_selected);
            catalogViewHolder.binding.iconTwo.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.status_green));
            catalogViewHolder.binding.iconTwo.setRotation(0.0f);
        } else {
            // Hidden on every other row so a recycled holder loses a previous mark.
            catalogViewHolder.binding.iconTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new CatalogViewHolder(binding);
    }
}
