/*
 * Inflates the recycler layout, a RelativeLayout root holding a single RecyclerView, and exposes
 * both. inflate checks the one child ID and returns a binding only if that view is found. getRoot
 * and getRootLayout return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  private RecyclerBinding(RelativeLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the caller has to add getRoot() to a container itself.
    View rootView = inflater.inflate(R.layout.recycler, parent, false);
    int id;
    // Only one ID is checked, so a failure always names the resource of R.id.list_screen2_recycler_view.
    missingId: {
      id = R.id.list_screen2_recycler_view;
      // The recyclerView field is filled from R.id.list_screen2_recycler_view.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's top element is another
      // type.
      return new RecyclerBinding((RelativeLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
