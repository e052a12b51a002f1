/*
 * Measures how much of the window the soft keypad covers and toggles form views to match. With the
 * keypad open it hides the activity's footer; otherwise it shows the footer and, if present, the
 * view with id target_view. The display frame is read each time the runnable runs.
 */
package de.selvivo.android.module.authentication;

import de.selvivo.android.R;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Runs to adjust the form elements to fit into visible parts of the user interface.
 */
public final class KeypadVisibilityRunnable implements Runnable
{
    public final AuthBaseActivity activity;

    public final View rootView;

    public KeypadVisibilityRunnable(final AuthBaseActivity activity,
                                    final View rootView)
    {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public void run()
    {
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int screenHeight = rootView.getRootView().getHeight();
        // Height below the visible frame. For example, a 2000 px root with frame bottom 1200 gives
        // 800, which is above the 300 px threshold, so the footer is hidden.
        int keypadHeight = screenHeight - visibleFrame.bottom;
        Log.d("g", "keypadHeight = " + keypadHeight);

        View targetView;
        int visibility;
        // the keypad counts as open when it covers more than 15% of the screen
        if (keypadHeight > screenHeight * 0.15)
        {
            targetView = activity.footerView;
            visibility = View.GONE;
        }
        else
        {
            activity.footerView.setVisibility(View.VISIBLE);
            targetView = (TextView) activity.findViewById(R.id.target_view);
            if (targetView == null)
            {
                // Without target_view in the layout, only the footer is restored.
                return;
            }
            visibility = View.VISIBLE;
        }
        targetView.setVisibility(visibility);
    }
}
