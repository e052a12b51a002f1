/*
 * Inflates header_list and ties its list to two nested bindings. The empty_state view is wrapped
 * with LoadingBinding.bind and the search_bar view with OfflinePlaceholderBinding.bind, each right
 * after that view is found. frame2 must exist but is not kept, and the first missing id is named
 * in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class HeaderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingBinding emptyState;

  /**
   * Holds the binding built from the view with id search_bar.
   */
  @NonNull
  public final OfflinePlaceholderBinding header;

  @NonNull
  public final RecyclerView list;

  private HeaderListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
                            @NonNull LoadingBinding emptyState,
                            @NonNull OfflinePlaceholderBinding header) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.header = header;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.header_list, parent, false);
    int id;
    missingId: {
      id = R.id.items_list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.empty_state;
      // Looked up as a plain View, because the nested binding's bind receives it as its own root.
      View emptyState = ViewBindings.findChildViewById(root, id);
      if (emptyState == null) {
        break missingId;
      }
      LoadingBinding binding_emptyState = LoadingBinding.bind(emptyState);

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(root, id);
      if (searchBar == null) {
        break missingId;
      }
      OfflinePlaceholderBinding binding_searchBar = OfflinePlaceholderBinding.bind(searchBar);

      // frame2 must be present or inflation fails, although the binding keeps no reference to it.
      id = R.id.frame2;
      FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (frame2 == null) {
        break missingId;
      }

      // The search_bar binding is passed in as the header argument; list comes second even though
      // it is declared last among the fields.
      return new HeaderListBinding((RelativeLayout) root, list, binding_emptyState, binding_searchBar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
