/*
 * Binds the resume-watching card, a CardView root with one required Button. Both inflate overloads
 * end in bind, which looks up the button and either returns the binding or throws with the missing
 * id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of card_resume_watching: the resume-watching card of the home dashboard.
 */
public final class ResumeWatchingCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button actionButton;

  private ResumeWatchingCardBinding(@NonNull CardView rootView,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeWatchingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * The card is inflated unattached so the returned view is the card itself. A true attachToParent
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ResumeWatchingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_resume_watching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeWatchingCardBinding bind(@NonNull View rootView) {
    int id;
    // A missing action_button is the only way to reach the throw, so the message always names that
    // id.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new ResumeWatchingCardBinding((CardView) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
