/*
 * Gives typed access to a collapsing screen whose root is a ConstraintLayout, including two
 * included sub-layouts that are wrapped in their own bindings. inflate creates the tree under
 * parent without attaching it, then bind walks the required IDs in a fixed order, building the
 * nested ToolbarHeaderBinding and CollapsingHeaderBinding as soon as their container views are
 * found. If any ID is absent, bind throws naming that ID and no binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingScreenBinding implements ViewBinding {
  /**
   * Built from the view under toolbar_header_background_layout, not from a view with a matching
   * name.
   */
  @NonNull
  public final CollapsingHeaderBinding collapsingHeader;

  /**
   * Holds the CoordinatorLayout found under coordinator; the FrameLayout under main_content goes
   * to contentContainer instead.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Built from the view under collapsing_screen_header.
   */
  @NonNull
  public final ToolbarHeaderBinding toolbarHeader;

  @NonNull
  private final ConstraintLayout rootView;

  private CollapsingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull ToolbarHeaderBinding toolbarHeader,
      @NonNull FrameLayout contentContainer, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull CollapsingHeaderBinding collapsingHeader) {
    this.rootView = rootView;
    this.collapsingHeader = collapsingHeader;
    this.mainContent = mainContent;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View view = inflater.inflate(R.layout.collapsing_screen, parent, false);
    return bind(view);
  }

  @NonNull
  public static CollapsingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // app_bar_layout and, at the end, collapsing_screen_toolbar_layout are checked for presence
      // only; no field keeps them.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.collapsing_screen_header;
      // The included view is looked up as a plain View and then handed to
      // ToolbarHeaderBinding.bind, which resolves the children inside it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarHeaderBinding binding_header = ToolbarHeaderBinding.bind(header);

      id = R.id.main_content;
      FrameLayout mainContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.collapsing_screen_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.collapsing_screen_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_header_background_layout;
      View toolbarHeaderBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderBackgroundLayout == null) {
        break missingId;
      }
      CollapsingHeaderBinding binding_toolbarHeaderBackgroundLayout = CollapsingHeaderBinding.bind(toolbarHeaderBackgroundLayout);

      // This last check runs after both nested bindings have been built, so a layout missing only
      // this view still builds them before the exception is thrown.
      id = R.id.collapsing_screen_toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameters, not the field order: coordinator lands in
      // mainContent and the background header binding lands in collapsingHeader.
      return new CollapsingScreenBinding((ConstraintLayout) rootView, coordinator, binding_header,
          mainContent, titleText, recyclerView, binding_toolbarHeaderBackgroundLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
