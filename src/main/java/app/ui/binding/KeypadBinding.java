/*
 * Inflates the keypad layout without a parent and exposes ten buttons and their FrameLayout
 * container over a LinearLayout root. inflate makes twelve required lookups: the ten buttons, the
 * FrameLayout and an image view. It stops at the first one not found and throws with that id's
 * resource name. The image view only has to be present and is not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class KeypadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonEighth;

  @NonNull
  public final Button buttonFifth;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonFourth;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final Button buttonNinth;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final Button buttonSeventh;

  @NonNull
  public final Button buttonSixth;

  @NonNull
  public final Button buttonTenth;

  @NonNull
  public final Button buttonThird;

  /**
   * buttonLayout comes last here, after the ten buttons, although its field sits among them;
   * callers must therefore not pass views in field order.
   */
  private KeypadBinding(@NonNull LinearLayout rootView, @NonNull Button buttonEighth,
      @NonNull Button buttonFifth, @NonNull Button buttonFirst, @NonNull Button buttonFourth,
      @NonNull Button buttonNinth, @NonNull Button buttonSecond, @NonNull Button buttonSeventh,
      @NonNull Button buttonSixth, @NonNull Button buttonTenth, @NonNull Button buttonThird,
      @NonNull FrameLayout buttonLayout) {
    this.rootView = rootView;
    this.buttonEighth = buttonEighth;
    this.buttonFifth = buttonFifth;
    this.buttonFirst = buttonFirst;
    this.buttonFourth = buttonFourth;
    this.buttonLayout = buttonLayout;
    this.buttonNinth = buttonNinth;
    this.buttonSecond = buttonSecond;
    this.buttonSeventh = buttonSeventh;
    this.buttonSixth = buttonSixth;
    this.buttonTenth = buttonTenth;
    this.buttonThird = buttonThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot(), typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static KeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root gets no layout parameters
    // from a container and is not attached; the caller places it.
    View root = inflater.inflate(R.layout.keypad, null, false);
    // Updated before every lookup; when a lookup returns null and breaks out, this is the id
    // reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. For example, if both
      // button_first and button_third are absent, button_first is checked earlier and is the one
      // named.
      id = R.id.button_eighth;
      Button buttonEighth = (Button) ViewBindings.findChildViewById(root, id);
      if (buttonEighth == null) {
        break missingId;
      }

      id = R.id.button_fifth;
      Button buttonFifth = (Button) ViewBindings.findChildViewById(root, id);
      if (buttonFifth == null) {
        break missingId;
      }

      id = R.id.button_first;
      Button buttonFirst = (Button) ViewBindings.findChildViewById(root, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.button_fourth;
      Button buttonFourth = (Button) ViewBindings.findChildViewById(root, id);
      if (buttonFourth == null) {
        break missingId;
      }

      id = R.id.button_ninth;
      Button buttonNinth = (Button) ViewBindings.findChildViewById(root, id);
      if (buttonNinth == null) {
        break missingId;
      }

      id = R.id.button_second;
      Button buttonSecond = (Button) ViewBindings.findChildViewById(root, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.button_seventh;
      Button buttonSeventh = (Button) ViewBindings.findChildViewById(root, id);
      if (buttonSeventh == null) {
        break missingId;
      }

      id = R.id.button_sixth;
      Button buttonSixth = (Button) ViewBindings.findChildViewById(root, id);
      if (buttonSixth == null) {
        break missingId;
      }

      id = R.id.button_tenth;
      Button buttonTenth = (Button) ViewBindings.findChildViewById(root, id);
      if (buttonTenth == null) {
        break missingId;
      }

      id = R.id.button_third;
      Button buttonThird = (Button) ViewBindings.findChildViewById(root, id);
      if (buttonThird == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Required only for its presence; once found, the image view is not passed to the
      // constructor.
      id = R.id.keypad_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      return new KeypadBinding((LinearLayout) root, buttonEighth, buttonFifth, buttonFirst, buttonFourth, buttonNinth, buttonSecond, buttonSeventh, buttonSixth, buttonTenth, buttonThird, buttonLayout);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
