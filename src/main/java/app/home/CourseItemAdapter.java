/*
 * Fills CourseItemBinding rows from a list of course items. Categories and catalogs show the icon
 * image; other types show the arrow image with their logo or a padded fallback drawable. Each
 * row's click goes to a CourseItemClickListener. The imageLoader, mediator and presenter fields
 * are package-private so that CourseItemAdapterInjector's setters can fill them.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.image.ImageLoaderImpl;
import app.prefs.AppSharedPreferences;
import app.ui.binding.CourseItemBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.dao.model.courses.Item;

import java.util.ArrayList;
import java.util.List;

public final class CourseItemAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<Item> items;
    /**
     * Cast to ImageLoaderImpl during binding, so it must be of that type whenever a logo is
     * loaded.
     */
    ImageLoader imageLoader;
    ActivityMediator mediator;
    AppSharedPreferences presenter;

    /**
     * The application context must be a SelvivoApplication for injection. The list is kept by
     * reference, not copied.
     */
    public CourseItemAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;

        ((SelvivoApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind ever reads it.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Item item = this.items.get(position);
        holder.summaryModel.labelText.setText(item.getTitle());

        // Example: type "course" takes the else branch and loads its logo into the arrow image.
        if (item.getType().equals("category") || item.getType().equals("catalog")) {
            holder.summaryModel.iconImage.setVisibility(View.VISIBLE);
            holder.summaryModel.arrowImage.setVisibility(View.GONE);
        } else {
            holder.summaryModel.arrowImage.setVisibility(View.VISIBLE);
            holder.summaryModel.iconImage.setVisibility(View.GONE);

            if (item.getLogo() != null && !item.getLogo().isEmpty()) {
                try {
                    ((ImageLoaderImpl) imageLoader).load(holder.summaryModel.arrowImage, item.getLogo());
                } catch (Exception ex) {
                    // A failed load is logged rather than thrown, which leaves the row bound.
                    Log.e(CourseSummaryAdapter.class.getSimpleName(), ex.getLocalizedMessage(), ex);
                }
            } else {
                holder.summaryModel.arrowImage.setImageResource(R.drawable.ic_assignments_black);
                // The fallback drawable is inset on all sides by spacing_4, converted to pixels.
                int padding = this.context.getResources().getDimensionPixelSize(R.dimen.spacing_4);
                holder.summaryModel.arrowImage.setPadding(padding, padding, padding, padding);
            }
        }

        holder.summaryModel.headerBinding.getRoot().setVisibility(View.VISIBLE);
        holder.summaryModel.getRootLayout().setOnClickListener(new CourseItemClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        CourseItemBinding binding = CourseItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ItemViewHolder(binding);
    }
}
