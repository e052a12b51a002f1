/*
 * Binds the footer's LinearLayout root and its single view-more button. Both inflate overloads
 * hand the inflated root to bind, which returns a binding when the button is found and otherwise
 * throws, naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of card_footer: the last item of the home dashboard.
 */
public final class FooterCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button viewMoreButton;

  private FooterCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button viewMoreButton) {
    this.rootView = rootView;
    this.viewMoreButton = viewMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FooterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_footer, parent, false);
    // Passing true with a null parent makes this call throw NullPointerException. With false, the
    // caller adds getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCardBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block has one exit: the break leads to the throw with id
    // set to the button's id.
    missingId: {
      id = R.id.view_more_button;
      Button viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new FooterCardBinding((LinearLayout) rootView, viewMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
