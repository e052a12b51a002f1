/*
 * Inflates the button_image layout and exposes its root RelativeLayout plus four of its children
 * as final fields. The constructor is private, so inflate is the only way to build an instance. It
 * inflates without attaching to parent and looks up eight child IDs in a fixed order. It then
 * either passes four of those views to the constructor or throws, naming the first ID not found.
 * getRoot and getRootLayout return the same object, typed as View and as RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ButtonImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.button, not from an ID matching the field name.
   */
  public final Button button2;

  public final ImageView imageView2;

  public final TextView textView3;

  /**
   * Holds the child RelativeLayout with ID R.id.content_layout, not the root.
   */
  public final RelativeLayout relativeLayout;

  /**
   * Arguments are positional, and inflate passes the view found at R.id.content_layout last, so it
   * lands in the relativeLayout field.
   */
  private ButtonImageBinding(RelativeLayout rootView, Button button2, ImageView imageView2,
      TextView textView3, RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.button2 = button2;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.relativeLayout = relativeLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  public static ButtonImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // With attachToRoot false the inflated tree is not added to parent, so the caller has to place
    // getRoot() in a container itself.
    View rootView = inflater.inflate(R.layout.button_image, parent, false);
    // Every child below is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.button_image_text_view3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // image_view4, linear_layout, button_image_title_text and button_image_subtitle_text are
      // only checked for presence; the binding keeps no reference to them, yet any of them missing
      // still makes inflate throw.
      id = R.id.image_view4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.button_image_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.button_image_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ButtonImageBinding((RelativeLayout) rootView, button2, imageView2, textView3,
          contentLayout);
    }
    // id still holds the last ID assigned before the break, for example R.id.linear_layout when
    // the first four lookups succeed and that one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
