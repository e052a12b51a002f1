/*
 * Shows courses as progress-media rows, binding each through ContentItemViewHolder.bindCourse with
 * a fixed content type, the hasFreeTrial flag, and the injected application and mediator. The
 * course list can be replaced with setItems or extended with addItems, and each call redraws every
 * row. Injection runs in the constructor when an application context exists, and
 * LectureListAdapterInjector can set the same fields.
 */
package app.ui.assignments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppSharedPreferences;
import app.ui.binding.ProgressMediaBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Course;

import java.util.AbstractList;
import java.util.List;

import javax.inject.Inject;

public final class LectureListAdapter extends RecyclerView.Adapter<ContentItemViewHolder> {

  private final String contentType;
  @Inject
  ActivityMediator mediator;
  @Inject
  SelvivoApplication app;
  @Inject
  AppSharedPreferences preferences;
  private final Context context;
  private List<Course> items;

  public LectureListAdapter(Context context, AbstractList<Course> items, String type) {    this.context = context;
    this.items = items;
    this.contentType = type;
    if (context.getApplicationContext() != null ) {
      ((SelvivoApplication) context.getApplicationContext()).getAppComponent().inject(
          LectureListAdapter.this);
    }
  }

  /**
   * Appends to the list currently held, which is the caller's own list. That list must be non-null
   * and modifiable; an unmodifiable list makes addAll throw UnsupportedOperationException.
   */
  public final void addItems(List<Course> newCourses) {
    this.items.addAll(newCourses);
    notifyDataSetChanged();
  }

  /**
   * Replaces the reference, so later addItems calls append to this new list.
   */
  public final void setItems(List<Course> items) {

    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public final int getItemCount() {
    // A null list counts as zero rows.
    return items != null ? items.size() : 0;
  }

  @Override
  public final void onBindViewHolder(@NonNull ContentItemViewHolder holder, int position) {
    Course course = items.get(position);
    boolean hasPaidAccess = preferences.hasFreeTrial();

    holder.bindCourse(course, context, hasPaidAccess , contentType, app, mediator);
  }

  @NonNull
  @Override
  public final ContentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                        int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    ProgressMediaBinding v = ProgressMediaBinding.inflate(layoutInflater, parent);
    return new ContentItemViewHolder(v, preferences);
  }
}
