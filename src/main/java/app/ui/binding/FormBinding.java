/*
 * Inflates the inflatable_form layout without a parent and binds five of its views under field
 * names that differ from their ids. The mapping is close to image, content_container to content,
 * radio_input to group, transfer_funds to button, and input to input. The root must be a
 * LinearLayout. The first missing id ends inflate with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.selvivo.android.R;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final Button button;

  /**
   * The parameters carry the id-based names, and each is stored under its shorter field name. For
   * example, radioInput becomes group.
   */
  private FormBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayoutCompat contentContainer, @NonNull TextInputEditText input,
      @NonNull RadioGroup radioInput, @NonNull Button transferFunds) {
    this.rootView = rootView;
    this.image = close;
    this.content = contentContainer;
    this.input = input;
    this.group = radioInput;
    this.button = transferFunds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the root element are not turned into
    // LayoutParams. Whoever adds getRoot() to a container must supply them.
    View root = inflater.inflate(R.layout.inflatable_form, null, false);
    int id;
    // The lookup order sets which id gets reported when several are absent. close is checked
    // first, transfer_funds last.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(root, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_container;
      // content_container must be an androidx LinearLayoutCompat; a plain LinearLayout under that
      // id would fail this cast.
      LinearLayoutCompat contentContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(root, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.radio_input;
      RadioGroup radioInput = (RadioGroup) ViewBindings.findChildViewById(root, id);
      if (radioInput == null) {
        break missingId;
      }

      id = R.id.transfer_funds;
      Button transferFunds = (Button) ViewBindings.findChildViewById(root, id);
      if (transferFunds == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all five lookups have succeeded.
      return new FormBinding((LinearLayout) root, close, contentContainer, input, radioInput,
          transferFunds);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
