/*
 * Shows a catalog's category tree as a flat RecyclerView list, using each row's item type as its
 * view type. buildRows fills rows for a catalog and an optional category: a type-3 "more" row
 * first, then type-0 headers for the category's ancestors, then a type-2 row for the current
 * level, then that level's child categories. onBindViewHolder styles each type and sets its click
 * listener. It marks the row whose uid matches the selected category, or the selected catalog when
 * no category is selected. The constructor reads both selections from preferences once.
 */
package app.ui.catalog;

import de.selvivo.android.R;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppSharedPreferences;
import app.ui.binding.ListItemBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;

import app.home.CategoryClickListener;

import java.util.ArrayList;

public final class CourseNavigationAdapter extends RecyclerView.Adapter {

    /**
     * Assigned by NavigationAdapterInjector.injectSettings; the constructor relies on the inject
     * call having filled it before it reads the selections.
     */
    AppSharedPreferences settings;
    private final Context context;
    private final int defaultUid;
    private final int selectedUid;
    /**
     * Null until buildRows runs; getItemCount reports 0 until then.
     */
    private ArrayList rows; // <Category>

    /**
     * Injection runs first because the following lines read settings; both selections are then
     * copied once into final fields, so later preference changes only show in a new adapter.
     */
    public CourseNavigationAdapter(FragmentActivity fragmentActivity) {
        ((SelvivoApplication) fragmentActivity.getApplicationContext()).getAppComponent().inject(this);
        context = fragmentActivity;
        defaultUid = settings.getSelectedCatalog();

        selectedUid = settings.getSelectedCategory();
    }

    /**
     * Rebuilds rows from scratch and refreshes the whole list. A null category, or a childless one
     * with no parent, shows the catalog's own categories under a type-2 row with uid 0, and this
     * path needs a non-null catalog.
     */
    public final void buildRows(Catalog actual_catalog, Category category) {
        rows = new ArrayList();
        if (category != null) {

            // a category without children is shown at its parent's level
            if (!category.isHasChildren()) {
                category = category.getParent();
            }
            Category master;
            if (category != null) {
                master = new Category();
                master.setItemType(2);
                master.setTitle(category.getTitle());
                master.setUid(category.getUid());
                // The children go in first and the type-2 row is inserted before them, giving
                // current row, then children.
                rows.addAll(0, category.getCategories());
                rows.add(0, master);
                Category parent = category.getParent();
                // Each header is inserted at index 0, so the outermost ancestor ends up first. For
                // a category with no parent, the loop runs once and adds the catalog's title with
                // uid 0.
                Catalog catalog = category.getParentCatalog();

                // prepend one header row per ancestor, up to the catalog
                while (parent != null || catalog != null) {
                    master = new Category();
                    master.setItemType(0);
                    master.setTitle(parent != null ? parent.getTitle() : catalog.getTitle());
                    master.setUid(parent != null ? parent.getUid() : 0);
                    master.setHasChildren(true);
                    rows.add(0, master);
                    catalog = null;
                    if (parent != null) {
                        parent = parent.getParent();
                    } else {
                        parent = null;
                    }

                    if (parent != null) {
                        catalog = parent.getParentCatalog();
                    }
                }

            } else {
                master = new Category();
                master.setItemType(2);
                master.setTitle(actual_catalog.getTitle());
                master.setUid(0);
                rows.addAll(0, actual_catalog.getCategories());
                rows.add(0, master);
            }
        } else {
            category = new Category();
            category.setItemType(2);
            category.setTitle(actual_catalog.getTitle());
            category.setUid(0);
            rows.addAll(0, actual_catalog.getCategories());
            rows.add(0, category);
        }

        category = new Category();
        category.setItemType(3);
        category.setTitle(context.getString(R.string.course_navigation_more));
        // Inserted last at index 0, so this row always comes first, ahead of the headers.
        rows.add(0, category);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return rows != null ? rows.size() : 0;
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so they change whenever rows is rebuilt.
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        return ((Category) rows.get(i)).getItemType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CatalogViewHolder catalogViewHolder = (CatalogViewHolder) viewHolder;
        Category category = (Category) rows.get(position);
        switch (catalogViewHolder.getItemViewType()) {
            case 0 -> {
                catalogViewHolder.binding.subtitleText.setText(category.getTitle());
                catalogViewHolder.binding.subtitleText.setTypeface(null, Typeface.BOLD);
                catalogViewHolder.binding.iconTwo.setVisibility(View.VISIBLE);
                catalogViewHolder.itemView.setOnClickListener(new HeaderClickListener(category));
            }
            case 1 -> {
                if (!catalogViewHolder.animated) {
                    // Slides the row up from 228 pixels below its place over 500 ms and keeps the
                    // end state; the animated flag limits this to the first bind of each holder.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 228.0f, 0.0f);
                    translateAnimation.setDuration(500);
                    translateAnimation.setFillAfter(true);
                    catalogViewHolder.itemView.startAnimation(translateAnimation);
                    catalogViewHolder.animated = true;
                }
                catalogViewHolder.binding.subtitleText.setText(category.getTitle());
                catalogViewHolder.binding.iconBinding.getRoot().setVisibility(View.GONE);
                // 0 and 8 are View.VISIBLE and View.GONE, so the arrow shows only for categories
                // with children.
                catalogViewHolder.binding.iconOne.setVisibility(category.isHasChildren() ? 0 : 8);
                catalogViewHolder.itemView.setOnClickListener(new ExpandableClickListener(category));
                break;
            }
            case 2 -> {
                if (!catalogViewHolder.animated) {
                    TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 228.0f, 0.0f);
                    anim.setDuration(500);
                    anim.setFillAfter(true);
                    catalogViewHolder.itemView.startAnimation(anim);
                    catalogViewHolder.animated = true;
                }
                catalogViewHolder.binding.subtitleText.setText(category.getTitle());
                catalogViewHolder.binding.subtitleText.setTypeface(null, Typeface.BOLD);
                catalogViewHolder.binding.iconOne.setVisibility(View.VISIBLE);
                catalogViewHolder.binding.iconOne.setRotation(0);
                catalogViewHolder.binding.titleText.setVisibility(View.VISIBLE);
                catalogViewHolder.itemView.setOnClickListener(new CategoryClickListener(category, 1));
                break;
            }
            case 3 -> {
                catalogViewHolder.binding.subtitleText.setText(category.getTitle());
                catalogViewHolder.binding.subtitleText.setTypeface(null, Typeface.BOLD);
                catalogViewHolder.binding.iconTwo.setVisibility(View.VISIBLE);
                catalogViewHolder.itemView.setOnClickListener(new ActionClickListener());
                break;
            }
        }

        // && binds tighter than ||, so a non-zero selected category must match this uid, and
        // otherwise the selected catalog uid must. Example: selectedUid 0 and defaultUid 7 mark
        // only rows with uid 7.
        if (selectedUid != 0 && selectedUid == category.getUid() || selectedUid == 0 && defaultUid == category.getUid()) {
            catalogViewHolder.binding.iconTwo.setVisibility(View.VISIBLE);
            catalogViewHolder.binding.iconTwo.setImageDrawable(null);
            catalogViewHolder.binding.iconTwo.setBackgroundResource(R.drawable.bg_icon_selected);
            catalogViewHolder.binding.iconTwo.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.status_green));
            catalogViewHolder.binding.iconTwo.setRotation(0.0f);
        } else {
            // Types 0 and 3 keep iconTwo, which the switch made visible; other types hide it so a
            // recycled holder does not keep a stale mark.
            catalogViewHolder.binding.iconTwo.setBackground(null);
            if (catalogViewHolder.getItemViewType() != 0 && catalogViewHolder.getItemViewType() != 3) {
                catalogViewHolder.binding.iconTwo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ListItemBinding binding = null;
        // All four row types share one layout.
        if (viewType == 0 || viewType == 1 || viewType == 2 || viewType == 3) {
            binding = ListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        }
        return new CatalogViewHolder(binding);
    }
}
