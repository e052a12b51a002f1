package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout_rounded_card_item: the statistics card of the home dashboard.
 */
public final class CardItemBinding5 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView answeredView;

  @NonNull
  public final TextView correctView;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final Button reviewButton;

  @NonNull
  public final Button startButton;

  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final TextView totalView;

  private CardItemBinding5(@NonNull CardView rootView,
      @NonNull TextView answeredView,
      @NonNull TextView correctView,
      @NonNull Button filterButton,
      @NonNull Button reviewButton,
      @NonNull Button startButton,
      @NonNull LinearLayout statsContainer,
      @NonNull TextView totalView) {
    this.rootView = rootView;
    this.answeredView = answeredView;
    this.correctView = correctView;
    this.filterButton = filterButton;
    this.reviewButton = reviewButton;
    this.startButton = startButton;
    this.statsContainer = statsContainer;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }


  @NonNull
  public static CardItemBinding5 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answered_view;
      TextView answeredView = ViewBindings.findChildViewById(rootView, id);
      if (answeredView == null) {
        break missingId;
      }

      id = R.id.correct_view;
      TextView correctView = ViewBindings.findChildViewById(rootView, id);
      if (correctView == null) {
        break missingId;
      }

      id = R.id.filter_button;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.review_button;
      Button reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stats_container;
      LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.total_view;
      TextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      return new CardItemBinding5((CardView) rootView, answeredView, correctView, filterButton, reviewButton, startButton, statsContainer, totalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
