/*
 * Inflates nested_scroll and combines plain view references with two nested bindings.
 * toolbar_include is wrapped by BookmarkCoursesCardBinding and search_view by CardItemBinding.
 * inflate walks seven lookups in order, and each nested binding is created as soon as its view is
 * found, before the later lookups run. content_frame and view_search_include are presence checks
 * only. The RelativeLayout root is reachable through a(), getRoot() and getRootView(), which all
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class NestedScrollBinding implements ViewBinding {
   @NonNull
   public final TextView emptyText;
   @NonNull
   public final ProgressBar progressBar;
   /**
    * Holds the CardItemBinding built from the view with id search_view, despite the field name.
    */
   @NonNull
   public final CardItemBinding searchInclude;
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final NestedScrollView scrollView;
   /**
    * Holds the BookmarkCoursesCardBinding built from the view with id toolbar_include.
    */
   @NonNull
   public final BookmarkCoursesCardBinding toolbarInclude;

   private NestedScrollBinding(
      @NonNull RelativeLayout rootView, @NonNull BookmarkCoursesCardBinding toolbarInclude, @NonNull CardItemBinding searchInclude,
      @NonNull NestedScrollView scrollView, @NonNull TextView emptyText, @NonNull ProgressBar progressBar
   ) {
      this.rootView = rootView;
      this.toolbarInclude = toolbarInclude;
      this.searchInclude = searchInclude;
      this.scrollView = scrollView;
      this.emptyText = emptyText;
      this.progressBar = progressBar;
   }

   @NonNull
   public View a() {
      return this.rootView;
   }

   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   /** The root under the name the callers read it by. */
   @NonNull
   public RelativeLayout getRootView() {
      return this.rootView;
   }

   @NonNull
   public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      View root = inflater.inflate(R.layout.nested_scroll, parent, false);
      int i = R.id.toolbar_include;
      // Looked up as a plain View because it is handed to a bind method rather than stored
      // directly.
      View toolbarInclude = ViewBindings.findChildViewById(root, R.id.toolbar_include);
      if (toolbarInclude != null) {
         // Bound before content_frame is checked, so this bind call runs even if a later id is
         // missing. If bind itself throws, that exception escapes instead of the missing-view
         // message.
         BookmarkCoursesCardBinding viewToolbarInclude = BookmarkCoursesCardBinding.bind(toolbarInclude);
         i = R.id.content_frame;
         FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.content_frame);
         if (contentFrame != null) {
            i = R.id.search_view;
            View searchView = ViewBindings.findChildViewById(root, R.id.search_view);
            if (searchView != null) {
               CardItemBinding searchInclude1 = CardItemBinding.bind(searchView);
               i = R.id.view_search_include;
               LinearLayout viewSearchInclude = (LinearLayout) ViewBindings.findChildViewById(root, R.id.view_search_include);
               if (viewSearchInclude != null) {
                  i = R.id.scroll_view;
                  NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.scroll_view);
                  if (scrollView != null) {
                     i = R.id.nested_scroll_empty_text;
                     TextView emptyText = (TextView) ViewBindings.findChildViewById(root, R.id.nested_scroll_empty_text);
                     if (emptyText != null) {
                        i = R.id.footer_view;
                        // progressBar comes from footer_view, the same id that
                        // ButtonPairProgressBinding uses for its progress bar.
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.footer_view);
                        if (progressBar != null) {
                           return new NestedScrollBinding((RelativeLayout)root, viewToolbarInclude, searchInclude1, scrollView, emptyText, progressBar);
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, with everything up to scroll_view present but nested_scroll_empty_text
      // missing, i holds that id and the message names it.
      throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(i)));
   }
}
