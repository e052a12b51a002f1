/*
 * Inflates fragment_privo_van_options and keeps its content layout, toolbar and an optional scroll
 * view over a LinearLayoutCompat root. inflate requires three ids in order and throws a
 * NullPointerException naming the first one missing. The scroll view is looked up without setting
 * id, so its absence never triggers that exception and the field is simply left null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentPrivoVanOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * Null whenever the inflated layout has no scroll_view, so callers must check it before use.
   */
  @Nullable
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPrivoVanOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLayout, @Nullable NestedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot(), typed for callers that need the LinearLayoutCompat.
   */
  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivoVanOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_privo_van_options, parent, false);
    int id;
    missingId: {
      id = R.id.linear1;
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      // optional view, may be absent from the layout
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.scroll_view);

      // The text view under R.id.layout must exist, but no reference to it is stored.
      id = R.id.layout;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a different root element throws
      // ClassCastException.
      return new FragmentPrivoVanOptionsBinding((LinearLayoutCompat) root, contentLayout, scrollView,
          toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
