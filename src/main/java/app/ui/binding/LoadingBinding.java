/*
 * One binding class serves two layouts, told apart by variant. bind wraps an existing
 * RelativeLayout that holds a progress_bar, and it uses the root itself as the container (variant
 * 1). inflate builds fragment_lecture_page and takes fragment_container and toolbar from it
 * (variant 2). progress is filled only when the view passed as progressBar is an appcompat
 * Toolbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

public final class LoadingBinding implements ViewBinding {
  // Tells apart the layouts that share this binding class.
  public final int variant;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * In variant 1 this is the root itself; in variant 2 it is the view with id fragment_container.
   */
  @NonNull
  public final ViewGroup container;

  /**
   * Holds a ProgressBar in variant 1 and the toolbar view in variant 2, which is why it is typed
   * as plain View.
   */
  @NonNull
  public final View progressBar;

  // Variant 2 (fragment_lecture_page): the lecture page's toolbar; null in the other variants.
  public final Toolbar progress;

  public LoadingBinding(@NonNull RelativeLayout rootView, @NonNull ViewGroup container,
      @NonNull View progressBar, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    // A ProgressBar is never a Toolbar, so variant 1 always gets null here. instanceof is also
    // false for null, so a null view gives null as well.
    this.progress = progressBar instanceof Toolbar ? (Toolbar) progressBar : null;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Every variant falls to default, so all of them return rootView.
    switch (variant) {
      default:
        return rootView;
    }
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View root) {
    int id;
    missingId: {
      RelativeLayout rootView = (RelativeLayout) root;

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView goes in as both root and container, and the variant is fixed at 1.
      return new LoadingBinding(rootView, rootView, progressBar, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Variant 2 from fragment_lecture_page: a toolbar over the container of the page's fragments. */
  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, LayoutInflater returns parent instead of the inflated view. In
    // that case parent must itself be a RelativeLayout, and the lookups below search from it.
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fragment_lecture_page, parent, attachToParent);
    // These two findViewById results are passed straight to the constructor, and the variant is
    // fixed at 2.
    return new LoadingBinding(root, root.findViewById(R.id.fragment_container), root.findViewById(R.id.toolbar), 2);
  }
}
