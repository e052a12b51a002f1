/*
 * Inflates simple_text, a LinearLayout root with one required TextView, and exposes both. inflate
 * performs one lookup. If text is absent it throws a NullPointerException naming that id;
 * otherwise it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView text;

   private SimpleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
      this.rootView = rootView;
      this.text = text;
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
   public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      // attachToRoot is false, so the caller adds the returned root to parent if needed.
      View root = inflater.inflate(R.layout.simple_text, parent, false);
      TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.text);
      if (text == null) {
         throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(R.id.text)));
      } else {
         // The root is cast only after the text check passes.
         return new SimpleTextBinding((LinearLayout)root, text);
      }
   }
}
