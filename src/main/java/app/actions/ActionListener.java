package app.actions;

import android.view.View;

import app.home.HomeDashboardAdapter;

/**
 * Click listener of the home dashboard: id 2 is the stats card's start button, which opens the
 * question bank.
 */
public final class ActionListener implements View.OnClickListener {
    private final Object target;

    private final int id;

    public ActionListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        if (id == 2) {
            HomeDashboardAdapter.openQbankFromStats((HomeDashboardAdapter) target);
        }
    }
}
