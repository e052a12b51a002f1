/*
 * Shows a list of lectures as progress-switch rows. Each lecture is bound through
 * ContentItemViewHolder.bindLecture with the fixed content type, the shared preferences, and the
 * injected application and mediator. setLectures swaps the whole list and redraws every row. The
 * injected fields are set in the constructor when an application context exists, or through
 * LectureAdapterInjector.
 */
package app.ui.assignments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppSharedPreferences;
import app.ui.binding.ProgressSwitchBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Lecture;

import java.util.List;

import javax.inject.Inject;

public final class LectureAdapter extends RecyclerView.Adapter<ContentItemViewHolder> {
  @Inject
  ActivityMediator mediator;
  @Inject
  SelvivoApplication app;
  @Inject
  AppSharedPreferences preferences;
  private final String contentType;
  private final Context context;
  private List<Lecture> lectures;

  public LectureAdapter(Context context, List<Lecture> items, String contentType) {
    this.contentType = contentType;
    this.context = context;
    this.lectures = items;
    // Skipping injection leaves preferences null, and onBindViewHolder would then throw.
    if (context.getApplicationContext() != null) {
      ((SelvivoApplication) context.getApplicationContext()).getAppComponent().inject(
          LectureAdapter.this);
    }
  }

  /**
   * The new list is stored by reference, and a null list shows no rows.
   */
  public final void setLectures(List<Lecture> lectures) {
    this.lectures = lectures;
    notifyDataSetChanged();
  }

  @Override
  public final int getItemCount() {
    return lectures != null && lectures != null ? lectures.size() : 0;
  }

  @Override
  public final void onBindViewHolder(@NonNull ContentItemViewHolder holder, int position) {

    Lecture Lecture = lectures.get(position);
    boolean hasPaidAccess = preferences.hasFreeTrial();
    // Each lecture is bound with the hasFreeTrial value as paid access and the fixed values false,
    // -1 and null for the trailing arguments.
    holder.bindLecture(Lecture, context, hasPaidAccess , contentType, false, app, mediator ,-1 ,null);
  }

  @NonNull
  @Override
  public final ContentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

    ProgressSwitchBinding v = ProgressSwitchBinding.inflate(layoutInflater, parent);
    return new ContentItemViewHolder(v, preferences);
  }
}
