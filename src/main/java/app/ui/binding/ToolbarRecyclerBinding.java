/*
 * Inflates toolbar_recycler and keeps six children: a button, title and subtitle texts, a
 * RecyclerView, a RelativeLayout content area and a Toolbar. inflate checks them in a fixed order,
 * and every view it finds is stored. The first null lookup makes it throw a NullPointerException
 * naming the id left in i. The LinearLayout root is returned by both a() and getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ToolbarRecyclerBinding implements ViewBinding {
   @NonNull
   public final Button button;
   @NonNull
   public final RelativeLayout contentLayout;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView subtitle;
   @NonNull
   public final TextView title;
   /**
    * An androidx appcompat Toolbar; the binding only holds it and does not install it as an action
    * bar.
    */
   @NonNull
   public final Toolbar toolbar;

   private ToolbarRecyclerBinding(
      @NonNull LinearLayout rootView, @NonNull Button button, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout contentLayout, @NonNull Toolbar toolbar
   ) {
      this.rootView = rootView;
      this.button = button;
      this.title = title;
      this.subtitle = subtitle;
      this.recyclerView = recyclerView;
      this.contentLayout = contentLayout;
      this.toolbar = toolbar;
   }

   @NonNull
   public View a() {
      return this.rootView;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      View root = inflater.inflate(R.layout.toolbar_recycler, parent, false);
      // Lookups run button, title, subtitle, recycler view, content layout, toolbar. For example,
      // a layout lacking only the toolbar passes five checks and then reports
      // toolbar_recycler_toolbar.
      int i = R.id.toolbar_recycler_button;
      Button button = (Button) ViewBindings.findChildViewById(root, R.id.toolbar_recycler_button);
      if (button != null) {
         i = R.id.toolbar_recycler_title;
         TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.toolbar_recycler_title);
         if (title != null) {
            i = R.id.toolbar_recycler_subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.toolbar_recycler_subtitle);
            if (subtitle != null) {
               i = R.id.recycler_view;
               // recycler_view is the only id here without the toolbar_recycler_ prefix.
               RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
               if (recyclerView != null) {
                  i = R.id.toolbar_recycler_content_layout;
                  RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.toolbar_recycler_content_layout);
                  if (contentLayout != null) {
                     i = R.id.toolbar_recycler_toolbar;
                     Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar_recycler_toolbar);
                     if (toolbar != null) {
                        // The LinearLayout cast runs only after all six lookups succeed.
                        return new ToolbarRecyclerBinding((LinearLayout)root, button, title, subtitle, recyclerView, contentLayout, toolbar);
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(i)));
   }
}
