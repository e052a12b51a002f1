/*
 * Inflates the dialog layout without a parent and exposes two edit texts, a label and a message
 * text over a ConstraintLayout root. inflate walks ten required ids in a fixed order. Most found
 * views are checked only for presence, and two of them are also passed to other bindings' bind
 * methods whose results are not kept. The private constructor is called only when every lookup
 * succeeds; otherwise the first missing id is turned into its resource name and reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final EditText secondEditText;

  private DialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull TextView labelText, @NonNull MaterialTextView messageText,
      @NonNull EditText secondEditText) {
    this.rootView = rootView;
    this.editText = editText;
    this.labelText = labelText;
    this.messageText = messageText;
    this.secondEditText = secondEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot(), typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the view is not
    // attached anywhere; the caller supplies the container.
    View root = inflater.inflate(R.layout.dialog, null, false);
    // The cast happens before any lookup, so a layout whose root is not a ConstraintLayout fails
    // with ClassCastException ahead of the missing-view check.
    ConstraintLayout rootLayout = (ConstraintLayout) root;
    int id;
    missingId: {
      id = R.id.button_one;
      Button buttonOne = (Button) ViewBindings.findChildViewById(root, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ScrollView dialogLayout = (ScrollView) ViewBindings.findChildViewById(root, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dialog_menu;
      View dialogMenu = ViewBindings.findChildViewById(root, id);
      if (dialogMenu == null) {
        break missingId;
      }

      // The included menu view is passed through SingleTextBinding.bind, but the returned binding
      // is discarded and no field holds it.
      SingleTextBinding.bind(dialogMenu);

      id = R.id.edit_layout;
      LinearLayout editLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(root, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.message_text;
      MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.second_edit_text;
      EditText secondEditText = (EditText) ViewBindings.findChildViewById(root, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View timeProgress = ViewBindings.findChildViewById(root, id);
      if (timeProgress == null) {
        break missingId;
      }

      LoadingBinding.bind(timeProgress);

      id = R.id.target_view;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogBinding(rootLayout, editText, labelText, messageText, secondEditText);
    }
    // Reached only by a break, so id still holds the last id tried, which is the one whose view
    // was null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
