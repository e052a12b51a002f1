/*
 * Shows Realm course results as progress-media rows. Each course is bound through
 * ContentItemViewHolder with the current content type, the shared preferences, the application and
 * the mediator. The content type is an index mapped to a type string, both at construction and in
 * setContentType, which redraws only when the string changes. The mediator, application and
 * preferences are filled by the app component during construction, or through
 * FilteredContentAdapterInjector.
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

import io.realm.RealmResults;

import javax.inject.Inject;

public final class FilteredContentAdapter extends RecyclerView.Adapter<ContentItemViewHolder> {
  @Inject
  ActivityMediator mediator;
  private String contentType;
  /**
   * Raw RealmResults, so each item is cast to Course when it is bound.
   */
  private final RealmResults mData;
  @Inject
  SelvivoApplication app;
  @Inject
  AppSharedPreferences preferences;
  private final Context context;

  public FilteredContentAdapter(Context context, RealmResults<Course> courses,
                                int contentTypeIndex) {

    this.mData = courses;
    this.context = context;

    // Indices 0, 1 and 2 map to video, quiz and article; any other value gives an empty type
    // string.
    switch (contentTypeIndex) {

      case 0:
        contentType = "contentTypeVideo";
        break;

      case 1:
        contentType = "contentTypeQuiz";
        break;

      case 2:
        contentType = "contentTypeArticle";
        break;

      default:
        contentType = "";
    }

    // Without an application context, injection is skipped and preferences stays null, so binding
    // a row would throw until the fields are set another way.
    if (context.getApplicationContext() != null) {

      ((SelvivoApplication) context.getApplicationContext()).getAppComponent()
          .injectFilteredContentAdapter(FilteredContentAdapter.this);
    }
  }

  public final void setContentType(int contentTypeIndex) {

    String newType;
    switch (contentTypeIndex) {

      case 0:

        newType = "contentTypeVideo";
        break;

      case 1:
        newType = "contentTypeQuiz";
        break;

      case 2:
        newType = "contentTypeArticle";
        break;

      default:
        newType = "";
    }

    // Example: calling setContentType(1) twice redraws only the first time. Two out-of-range
    // indices in a row also redraw only once, since both give the empty string.
    if (!newType.equals(contentType)) {

      contentType = newType;
      notifyDataSetChanged();
    }
  }

  @Override
  public final int getItemCount() {
    return mData != null ? mData.size() : 0;
  }

  @Override
  public final void onBindViewHolder(@NonNull ContentItemViewHolder holder, int position) {

    Course course = (Course) mData.get(position);
    // The value passed to bindCourse as paid access is whatever hasFreeTrial returns.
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
