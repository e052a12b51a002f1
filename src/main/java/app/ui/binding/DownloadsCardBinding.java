/*
 * Binds the downloads card's root to its count text, recycler view and view-all button. The two
 * inflate overloads funnel into bind, which checks the three children in that order and returns a
 * binding only when all of them are present. Otherwise it throws, naming the first one that is
 * missing.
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
 * Views of card_downloads: the downloads card of the home dashboard.
 */
public final class DownloadsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button viewAllButton;

  private DownloadsCardBinding(@NonNull CardView rootView,
      @NonNull TextView countView,
      @NonNull RecyclerView recyclerView,
      @NonNull Button viewAllButton) {
    this.rootView = rootView;
    this.countView = countView;
    this.recyclerView = recyclerView;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Defaults to not attaching, which leaves the caller to add getRoot() to parent.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DownloadsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count_view;
      // The generic lookup is cast to TextView on assignment. A child with this id but another
      // view class therefore throws ClassCastException rather than being reported as missing.
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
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

      // rootView must be a CardView, or this cast throws.
      return new DownloadsCardBinding((CardView) rootView, countView, recyclerView, viewAllButton);
    }
    // Only a break gets here, so id is the count, list or button id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
