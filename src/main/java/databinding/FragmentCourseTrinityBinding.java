/*
 * Typed access to the views of the fragment_course_trinity layout. inflate inflates the layout
 * detached, optionally adds it to parent, and hands the root to bind. bind looks up eighteen child
 * views by id. It either returns a binding holding all of them or throws, naming the first id it
 * could not find. The included panel is kept as its own RatingItemBinding. All fields are final,
 * so a binding stays tied to the view tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.RatingItemBinding;
import de.selvivo.android.R;

/**
 * Views of fragment_course_trinity: the course screen with its tabs, lists and buttons.
 */
public final class FragmentCourseTrinityBinding implements ViewBinding {
  /**
   * The layout's outer LinearLayout, which getRoot returns typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * This is a binding of the included layout, not a view; the panel's children are reached through
   * it.
   */
  @NonNull
  public final RatingItemBinding includedPanel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup succeeded.
   */
  private FragmentCourseTrinityBinding(@NonNull LinearLayout rootView,
      @NonNull Button button1,
      @NonNull Button button2,
      @NonNull Button button3,
      @NonNull RecyclerView contentRecyclerView,
      @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayout2,
      @NonNull RatingItemBinding includedPanel,
      @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2,
      @NonNull TabHost tabHost,
      @NonNull TextView textView,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull TextView textView5,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.contentRecyclerView = contentRecyclerView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.includedPanel = includedPanel;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tabHost = tabHost;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseTrinityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The two-argument form never attaches the root to parent.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentCourseTrinityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false and added by hand below. With true, inflate would
    // return parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_course_trinity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the add, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; that root must be a LinearLayout, or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentCourseTrinityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and only the final return
    // leaves with a binding. Example: if button1 and button2 are found but button3 is not, id
    // holds R.id.button3 at the break, and the message names that resource.
    missingId: {
      id = R.id.button1;
      // findChildViewById searches rootView's descendants, and its generic result is cast to
      // Button on assignment. A view with this id but another type throws ClassCastException here.
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.included_panel;
      // Fetched as a plain View, since its type is whatever the included layout's root is.
      View includedPanelView = ViewBindings.findChildViewById(rootView, id);
      if (includedPanelView == null) {
        break missingId;
      }
      // Wraps the included view in its own binding; the panel's children are looked up there, not
      // here.
      RatingItemBinding includedPanel = RatingItemBinding.bind(includedPanelView);

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tab_host;
      TabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new FragmentCourseTrinityBinding((LinearLayout) rootView, button1, button2, button3, contentRecyclerView, frameLayout, frameLayout2, includedPanel, linearLayout, progressBar, recyclerView, recyclerView2, tabHost, textView, textView2, textView3, textView4, textView5, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
