/*
 * Inflates toolbar_frame and keeps its frame and toolbar. inflate also requires a placeholder
 * frame, which it checks but does not store. Lookups run frame, placeholder, then toolbar, and the
 * first missing one is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ToolbarFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarFrameBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frame,
                              @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frame = frame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters, and the caller must add
    // getRoot to the hierarchy.
    View root = inflater.inflate(R.layout.toolbar_frame, parent, false);
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (frame == null) {
        break missingId;
      }

      // The placeholder is checked but not kept: QbankFragment puts its content there by id.
      id = R.id.qbank_frame_placeholder;
      FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (frame2 == null) {
        break missingId;
      }

      // Looked up after the placeholder, so if both are missing, the placeholder id is the one
      // reported.
      id = R.id.frame_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all three lookups have succeeded.
      return new ToolbarFrameBinding((RelativeLayout) root, frame, toolbar);
    }
    // For example, a layout lacking frame_toolbar leaves id at R.id.frame_toolbar, and the message
    // names that entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
