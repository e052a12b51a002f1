/*
 * Lists courses as icon-and-title rows. Tapping a row stores a Course built from that item in
 * Realm and passes its uid to the injected mediator's onRestoreState. Items without an image get a
 * padded course placeholder; the others get a thumbnail from the injected ImageLoader.
 */
package app.home;

import de.selvivo.android.R;
import app.ui.binding.ImageTextRowBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Course;

import app.image.ImageLoader;
import app.image.ImageLoaderImpl;

import search.SearchCloseListener;

import de.selvivo.android.dao.model.courses.Item;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public final class CourseSummaryAdapter extends RecyclerView.Adapter<AssignmentHolder> {

    @Inject ActivityMediator mediator;
    @Inject ImageLoader imageLoader;

    private final List<Item> items;
    private final Context context;

    public CourseSummaryAdapter(
            final Context context,
            final List<Item> items
    ) {
        this.items   = items;

        this.context = context;
        ((SelvivoApplication) context.getApplicationContext())
                .getAppComponent()
                .inject(this);
    }

    /**
     * The uid is the item id as plain text, so id 42 gives "42". SearchCloseListener serves as the
     * Realm transaction that writes the course, and the instance is closed before the mediator is
     * called.
     */
    public static void openCourse(
            final CourseSummaryAdapter adapter,
            final Item item
    ) {
        final Bundle arguments = new Bundle();

        final Course course = new Course();
        course.setNormalizedTitle(item.getNormalizedTitle());
        course.setTitle(item.getTitle());
        course.setUId(String.valueOf(item.getId()));
        try (final Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new SearchCloseListener(course));
        }

        arguments.putString("arg_course_uid", course.getUId());
        adapter.mediator.onRestoreState(arguments);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (this.items != null) ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AssignmentHolder holder, int position) {
        final Item course = this.items.get(position);
        holder.binding.tvMessage.setText(course.getTitle());

        // Null and empty image strings both take the placeholder path, padded by lp_space_medium.
        // Otherwise, the cast to ImageLoaderImpl throws ClassCastException if a different
        // ImageLoader was injected.
        if (course.getImage() == null || course.getImage().isEmpty()) {
            holder.binding.ivIcon.setImageResource(R.drawable.ic_cover_course);
            final int padding = this.context.getResources().getDimensionPixelSize(R.dimen.lp_space_medium);
            holder.binding.ivIcon.setPadding(padding, padding, padding, padding);
        } else {
            ((ImageLoaderImpl) this.imageLoader).loadThumbnail(holder.binding.ivIcon, course.getImage());
        }
        // The lambda captures this row's item, so a recycled holder gets a fresh listener on every
        // bind.
        holder.binding.getRootLayout().setOnClickListener(item -> openCourse(this, course));
    }

    @NonNull
    @Override
    public AssignmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row inflates ImageTextRowBinding.
        ImageTextRowBinding view = ImageTextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new AssignmentHolder(view);
    }

}
