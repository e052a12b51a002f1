/*
 * Routes a view click to one of two actions picked by the id given at construction. Id 0 hides a
 * NextLectureView, and any other id opens downloads on a HomeDashboardAdapter.
 */
package de.selvivo.android.app.presentation.videolecture;

import android.view.View;

import app.home.HomeDashboardAdapter;

public final class NextLectureActionListener implements View.OnClickListener {
    public final Object target;

    public final int id;

    public NextLectureActionListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        Object target = this.target;
        // The target is cast to the type its id expects, so a mismatched id and target throw
        // ClassCastException on click.
        switch (id) {
            case 0:
                ((NextLectureView) target).hide();
                return;
            default:
                HomeDashboardAdapter.openDownloads((HomeDashboardAdapter) target);
                return;
        }
    }
}
