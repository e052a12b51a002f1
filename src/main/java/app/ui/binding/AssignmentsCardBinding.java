/*
 * Inflates or wraps the card_assignments layout and exposes its three required child views as
 * final fields. Both inflate overloads end in bind, which looks each view up by id, stops at the
 * first one it cannot find and throws with that view's resource name. A returned binding therefore
 * never holds a null view.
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
 * Views of card_assignments: the assignments card of the home dashboard.
 */
public final class AssignmentsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Button viewAllButton;

  private AssignmentsCardBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitleView,
      @NonNull Button viewAllButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The two-argument form never attaches, but a non-null parent still lets the inflater build
    // layout params for the root.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static AssignmentsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; attaching is left to addView below. If attachToParent is true
    // and parent is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.card_assignments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names the view that was not found. With
      // recycler_view present and subtitle_view missing, the message carries subtitle_view's
      // resource name, and view_all_button is never looked up.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.view_all_button;
      Button viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      return new AssignmentsCardBinding((CardView) rootView, recyclerView, subtitleView, viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
