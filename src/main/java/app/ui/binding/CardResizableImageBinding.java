/*
 * Inflates card_resizable_image, whose root is a CardView, and exposes its image, title, subtitle
 * and button. inflate casts the root first and then looks up four children in order. The first
 * null lookup ends the chain, and the id held in i is reported in a NullPointerException. a() and
 * getRoot() both return the same CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import de.selvivo.android.module.course.component.ResizableImageView;
import androidx.viewbinding.ViewBinding;

public final class CardResizableImageBinding implements ViewBinding {
   @NonNull
   public final Button button;
   @NonNull
   public final ResizableImageView image;
   @NonNull
   private final CardView rootView;
   @NonNull
   public final TextView subtitle;
   @NonNull
   public final TextView title;

   private CardResizableImageBinding(
      @NonNull CardView rootView, @NonNull ResizableImageView image, @NonNull TextView title, @NonNull Button button,
      @NonNull TextView subtitle
   ) {
      this.rootView = rootView;
      this.image = image;
      this.title = title;
      this.button = button;
      this.subtitle = subtitle;
   }

   @NonNull
   public View a() {
      return this.rootView;
   }

   @NonNull
   public CardView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static CardResizableImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      View root = inflater.inflate(R.layout.card_resizable_image, parent, false);
      // The cast runs before any lookup, so a layout whose root is not a CardView fails with
      // ClassCastException before any missing-view check.
      CardView rootCard = (CardView)root;
      int i = R.id.image;
      ResizableImageView image = (ResizableImageView) ViewBindings.findChildViewById(root, R.id.image);
      if (image != null) {
         // title comes from the primary_text id and subtitle from tab_title, so the field names do
         // not match the layout ids. A renamed id must be changed here too.
         i = R.id.primary_text;
         TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.primary_text);
         if (title != null) {
            i = R.id.card_resizable_image_button;
            Button button = (Button) ViewBindings.findChildViewById(root, R.id.card_resizable_image_button);
            if (button != null) {
               i = R.id.tab_title;
               TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.tab_title);
               if (subtitle != null) {
                  return new CardResizableImageBinding(rootCard, image, title, button, subtitle);
               }
            }
         }
      }

      // getResourceName turns the integer id held in i into its resource name for the message.
      throw new NullPointerException(String.format("Missing required view with ID: %s", root.getResources().getResourceName(i)));
   }
}
