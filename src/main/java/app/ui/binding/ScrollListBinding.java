/*
 * Inflates scroll_list, whose root is a ScrollView, and binds a RecyclerView, an empty-state
 * TextView and an icon. inflate finds them by id in that order, and the first missing id is
 * reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  private ScrollListBinding(@NonNull ScrollView rootView, @NonNull RecyclerView list,
                            @NonNull TextView emptyText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ScrollView; it is named getRootScrollView instead
   * of getRootLayout because the root is not a layout class.
   */
  @NonNull
  public ScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * parent carries no nullness annotation; it is passed to the inflater with attachToRoot false,
   * so the view is never added to it.
   */
  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
                                          ViewGroup parent) {
    View root = inflater.inflate(R.layout.scroll_list, parent, false);
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(root, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast happens last, after all three children have been found.
      return new ScrollListBinding((ScrollView) root, list, emptyText, icon);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
