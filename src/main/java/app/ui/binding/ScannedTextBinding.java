/*
 * Inflates the view_scanned_text layout with no parent and binds a progress bar, a text view and a
 * ScannedTextMarkupCanvasView. Five ids are checked in order and three are kept. The body image
 * and scanned_text_container are required but dropped. The root must be a RelativeLayout, and the
 * first absent id throws a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;
import de.selvivo.android.module.bookmatcher.ScannedTextMarkupCanvasView;

public final class ScannedTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  @NonNull
  public final ScannedTextMarkupCanvasView textMarkupView;

  private ScannedTextBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView text, @NonNull ScannedTextMarkupCanvasView textMarkupView) {
    this.rootView = rootView;
    this.progress = progress;
    this.text = text;
    this.textMarkupView = textMarkupView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannedTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied. The caller must give
    // LayoutParams when adding getRoot() to a container.
    View root = inflater.inflate(R.layout.view_scanned_text, null, false);
    int id;
    missingId: {
      // body is checked first and is required only for presence; the ImageView cast still throws
      // if the view under that id has another type.
      id = R.id.body;
      ImageView body = (ImageView) ViewBindings.findChildViewById(root, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scanned_text_container;
      // The container must exist, but the binding does not keep it.
      RelativeLayout scannedTextContainer = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (scannedTextContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_markup_view;
      // The view under text_markup_view must be this custom canvas view class, or the cast throws
      // ClassCastException.
      ScannedTextMarkupCanvasView textMarkupView = (ScannedTextMarkupCanvasView) ViewBindings.findChildViewById(root, id);
      if (textMarkupView == null) {
        break missingId;
      }

      // Only progress, text and textMarkupView are passed on, along with the root.
      return new ScannedTextBinding((RelativeLayout) root, progress, text, textMarkupView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
