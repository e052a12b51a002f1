/*
 * Inflates search_results and binds its list, search button, two title texts, container, search
 * view and toolbar, plus two nested bindings built from the empty_state and search_bar views.
 * inflate checks nine ids in order and wraps each nested view as soon as it is found. The binding
 * is built once all nine exist, and the first missing id is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout container;

  /**
   * Filled from the view with id results_list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingBinding emptyState;

  @NonNull
  public final SearchView searchView;

  /**
   * Binding over the view with id search_bar, built by OfflinePlaceholderBinding.bind.
   */
  @NonNull
  public final OfflinePlaceholderBinding searchBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Two RelativeLayouts (root and container) and two TextViews (subtitle and title) sit among
   * these positional arguments; their order follows lookups in inflate, and swapping either pair
   * would bind the wrong views silently.
   */
  private SearchResultsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
                               @NonNull Button button, @NonNull TextView subtitle,
                               @NonNull TextView title, @NonNull LoadingBinding emptyState,
                               @NonNull RelativeLayout container,
                               @NonNull OfflinePlaceholderBinding searchBar,
                               @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.list = list;
    this.emptyState = emptyState;
    this.searchView = searchView;
    this.searchBar = searchBar;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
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

  /**
   * parent is nullable; with attachToRoot false the view stays out of parent, and the caller
   * attaches getRoot.
   */
  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.search_results, parent, false);
    int id;
    missingId: {
      id = R.id.results_list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button button = (Button) ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(root, id);
      if (emptyState == null) {
        break missingId;
      }
      // LoadingBinding.bind runs before the remaining ids are checked, so the nested binding is
      // built even when a later lookup fails and the whole call throws.
      LoadingBinding binding_emptyState = LoadingBinding.bind(emptyState);

      id = R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(root, id);
      if (searchBar == null) {
        break missingId;
      }
      OfflinePlaceholderBinding binding_searchBar = OfflinePlaceholderBinding.bind(searchBar);

      id = R.id.searchView;
      // The cast targets the androidx.appcompat SearchView; a view of another SearchView class
      // under this id would fail with ClassCastException.
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(root, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchResultsBinding((RelativeLayout) root, list, button, subtitle, title,
          binding_emptyState, container, binding_searchBar, searchView, toolbar);
    }
    // For example, a missing toolbar leaves id at R.id.toolbar, and the message ends in
    // id/toolbar.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
