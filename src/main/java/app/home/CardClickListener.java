/*
 * Click listener that forwards a card tap to HomeDashboardAdapter.dismissWelcome with the adapter
 * and user captured at construction.
 */
package app.home;

import android.view.View;

import de.selvivo.android.model.User;

public final class CardClickListener implements View.OnClickListener {
  public final HomeDashboardAdapter section;
  public final User lecture;

  public CardClickListener(HomeDashboardAdapter section, User lecture) {
    this.section = section;
    this.lecture = lecture;
  }

  @Override
  public final void onClick(View view) {
    HomeDashboardAdapter.dismissWelcome(this.section, this.lecture);
  }
}
