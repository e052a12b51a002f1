/*
 * Shows recommended lectures as rows with an image, a localized duration, a title and an optional
 * progress bar. Rows are bound from the list given to the constructor. Each row's click goes to a
 * RecommendedLectureClickListener that holds this adapter and the item.
 */
package app.home;

import app.ui.binding.ProgressItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import coil.size.DurationFormat;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.dao.model.courses.Item;

import app.image.ImageLoader;
import app.image.ImageLoaderImpl;

import java.util.List;

import javax.inject.Inject;

public final class RecommendedLectureAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    @Inject ImageLoader imageLoader;
    @Inject ActivityMediator mediator;

    private final List<Item> items;
    private final Context context;

    /**
     * The adapter keeps the caller's list reference as given. Injection needs the application
     * context to be a SelvivoApplication.
     */
    public RecommendedLectureAdapter(
            final Context context,
            final List<Item> items
    ) {
        this.items   = items;
        this.context = context;
        ((SelvivoApplication) context.getApplicationContext())
                .getAppComponent()
                .inject(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (this.items != null) ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final BindingViewHolder holder, final int position) {
        final Item item = this.items.get(position);

        holder.binding.textBottom.setText(item.getTitle());
        // DurationFormat formats the item's duration for this context's locale.
        final String duration = DurationFormat.formatDurationLocalized(item.getDuration(), this.context);
        holder.binding.textTop.setText(duration);
        ((ImageLoaderImpl) this.imageLoader).loadImage(holder.binding.imageView, item.getImage());
        holder.itemView.setOnClickListener(new RecommendedLectureClickListener(this, item));

        // Video progress appears only when the item has progress. Both branches set visibility
        // because holders are reused.
        if (item.getProgress() != null) {
            holder.binding.progressBar.setVisibility(View.VISIBLE);
            holder.binding.progressBar.setProgress(item.getProgress().getVideo().getPercent());
        } else {
            holder.binding.progressBar.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final ProgressItemBinding view =
                ProgressItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // viewType is ignored because every row inflates ProgressItemBinding.
        return new BindingViewHolder(view);
    }

}
