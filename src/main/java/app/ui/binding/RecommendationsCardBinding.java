/*
 * Binds the recommendations card, a CardView root holding a required header TextView and a
 * RecyclerView. The two-argument inflate delegates with attachToParent false, and the
 * three-argument one inflates unattached, optionally adds the root to parent and passes it to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of card_recommendations: the recommendations card of the home dashboard.
 */
public final class RecommendationsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecommendationsCardBinding(@NonNull CardView rootView,
      @NonNull TextView headerView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException. The
   * layout is inflated unattached so the returned view is the card root, not the parent.
   */
  @NonNull
  public static RecommendationsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationsCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup and not changed by a break, so it names the first missing
    // child. With header_view absent, recycler_view is never looked up and the message names
    // header_view.
    int id;
    missingId: {
      id = R.id.header_view;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new RecommendationsCardBinding((CardView) rootView, headerView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
