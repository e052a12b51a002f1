/*
 * Inflates or wraps card_bookmarks, a CardView root holding a count label, an empty-state label, a
 * RecyclerView and a view-all button, and exposes them as fields. Callers go through inflate or
 * bind. bind checks the four ids one after another, keeps the id of the first view it cannot find
 * and throws with that name. A returned binding therefore always has all four views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of card_bookmarks: the bookmarks card of the home dashboard.
 */
public final class BookmarksCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button viewAllButton;

  private BookmarksCardBinding(@NonNull CardView rootView,
      @NonNull TextView countView,
      @NonNull TextView emptyView,
      @NonNull RecyclerView recyclerView,
      @NonNull Button viewAllButton) {
    this.rootView = rootView;
    this.countView = countView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarksCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToParent defaults to false, so the returned root has no parent yet.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static BookmarksCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarksCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order only affects the message. With count_view missing, the exception names
      // count_view even if every other view is missing too.
      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_all_button;
      Button viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // All lookups have passed at this point. The CardView cast throws ClassCastException if
      // card_bookmarks has a different root type.
      return new BookmarksCardBinding((CardView) rootView, countView, emptyView, recyclerView, viewAllButton);
    }
    // getResourceName gives the package-qualified name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
