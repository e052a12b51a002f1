/*
 * Builds the banner card's binding from card_banner, whose LinearLayout root holds a CardView
 * among four required children. The inflate overloads only create the root and optionally attach
 * it. bind looks up card_view, new_badge, open_button and title_view in that order and throws on
 * the first one absent, naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of card_banner: the banner card of the home dashboard.
 */
public final class BannerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView newBadge;

  @NonNull
  public final Button openButton;

  @NonNull
  public final TextView titleView;

  private BannerCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView,
      @NonNull TextView newBadge,
      @NonNull Button openButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.newBadge = newBadge;
    this.openButton = openButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static BannerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added through
    // parent's addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.card_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If card_view, new_badge and open_button are found but title_view is not, id ends as
      // title_view, and the exception message ends with that view's resource name.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.new_badge;
      TextView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.open_button;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when card_banner's root is not a LinearLayout,
      // even after all four children were found.
      return new BannerCardBinding((LinearLayout) rootView, cardView, newBadge, openButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
