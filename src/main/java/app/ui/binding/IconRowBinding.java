/*
 * Inflates icon_row into a LinearLayout and binds its title text, left and right icons and value
 * text, which inflate looks up in that order. The first missing id ends the lookup and is reported
 * in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * titleText comes first here to match lookup order; the two ImageView and two TextView
   * parameters are easy to swap without a compile error.
   */
  private IconRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                         @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
                         @NonNull TextView valueText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
                                       @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.icon_row, parent, false);
    // This cast runs right after inflation, before any lookup, so a root that is not a
    // LinearLayout fails with ClassCastException before any child is checked.
    LinearLayout rootLayout = (LinearLayout) root;
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Both icons are found only by id; a view with the right id but a type other than ImageView
      // fails the cast.
      id = R.id.left_icon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(root, id);
      if (valueText == null) {
        break missingId;
      }

      return new IconRowBinding(rootLayout, titleText, leftIcon, rightIcon,
          valueText);
    }
    // For example, if right_icon is absent, id holds R.id.right_icon and the message names that
    // entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
