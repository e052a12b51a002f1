/*
 * Inflates the generic_recyclerable layout and binds its RelativeLayout root and the RecyclerView
 * under id recycler. inflate throws a NullPointerException naming the id when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

public final class GenericRecyclerableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private GenericRecyclerableBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericRecyclerableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.generic_recyclerable, parent, false);
    int id;
    // id is assigned only on the failure path. This still compiles because the only way to reach
    // the code after the block is the break, and id is assigned right before it.
    missingId: {
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }

      // Reaching this line means the recycler was found; the root must be a RelativeLayout or the
      // cast throws.
      return new GenericRecyclerableBinding((RelativeLayout) root, recycler);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
