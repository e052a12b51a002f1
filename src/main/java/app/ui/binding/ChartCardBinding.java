/*
 * Exposes the chart and the header title of a chart card as typed fields, validated from an
 * existing view tree through bind. There is no inflate here, so the caller supplies the root. bind
 * requires four children, keeps two of them, and throws with the missing resource's name if any
 * lookup fails.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.app.presentation.spaced_repetition.ColoredLineChart;

public final class ChartCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ColoredLineChart chart;

  @NonNull
  public final TextView title;

  private ChartCardBinding(@NonNull CardView rootView, @NonNull ColoredLineChart chart, @NonNull TextView title) {
    this.rootView = rootView;
    this.chart = chart;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card_header and chart_card_header_view are only checked for presence; neither is stored.
      id = R.id.card_header;
      RelativeLayout cardHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.chart_card_header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.chart_card_chart;
      ColoredLineChart chart = (ColoredLineChart) ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The title field receives the view found under card_title_text, and the root must be a
      // CardView for the cast to succeed.
      return new ChartCardBinding((CardView) rootView, chart, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
