/*
 * Click handler that posts a fresh ShowMoreEvent to the default EventBus on every click.
 */
package ui.fragment;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public final class ItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        EventBus.getDefault().post(new ShowMoreEvent());
    }
}
