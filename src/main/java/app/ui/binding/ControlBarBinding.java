/*
 * Binds the control_bar layout, a ConstraintLayout root holding next and previous image buttons,
 * an action button and title and subtitle texts. inflate takes no parent, so the tree is built
 * standalone and then checked by bind, which looks up eight children in order, keeps five and
 * throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ControlBarBinding implements ViewBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  /**
   * Returned by getRoot; it is the same object as the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ControlBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton nextButton,
      @NonNull ImageButton previousButton, @NonNull Button actionButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, so
    // layout_* attributes on the root are not applied until the caller attaches the view with its
    // own parameters.
    View view = inflater.inflate(R.layout.control_bar, null, false);
    return bind(view);
  }

  @NonNull
  public static ControlBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next_button;
      ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // previousButton is whatever ImageButton carries lesson_item_callback_button in this layout.
      id = R.id.lesson_item_callback_button;
      ImageButton previousButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.control_bar_action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.control_bar_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // text_card, statistics_button and control_bar_label_text must exist for bind to succeed,
      // but they are not exposed as fields.
      id = R.id.text_card;
      TextView textCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCard == null) {
        break missingId;
      }

      id = R.id.statistics_button;
      ImageView statisticsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statisticsButton == null) {
        break missingId;
      }

      id = R.id.control_bar_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.control_bar_label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Constructor parameters run next, previous, action, title, subtitle; swapping the two
      // ImageButton arguments would still compile and exchange the buttons.
      return new ControlBarBinding((ConstraintLayout) rootView, nextButton, previousButton,
          actionButton, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
