/*
 * Turns raw touches on a TouchImageView into pinch zoom, drag and tap. Each event goes to the
 * view's scale detector first. A one-finger drag then moves the shared image matrix, and the
 * view's fixTrans keeps the image in range. A short press with little movement counts as a click.
 * The view's last point, start point and mode are shared state: ACTION_DOWN sets them and later
 * events read them.
 */
package de.selvivo.android.module.lecture.components;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class TouchImageListener implements View.OnTouchListener {

    final TouchImageView touchImageView;

    TouchImageListener(TouchImageView touchImageView) {
        this.touchImageView = touchImageView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        TouchImageView t = touchImageView;
        // The detector sees every event before the switch, so pinch scaling runs alongside drag
        // and tap handling on the same matrix.
        TouchImageView.getScaleDetector(t).onTouchEvent(motionEvent);
        PointF curr = new PointF(motionEvent.getX(), motionEvent.getY());
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Both points start at the touch position. last moves with each drag step; start
                // stays put for the tap test on release.
                TouchImageView.getLast(t).set(curr);
                TouchImageView.getStart(t).set(TouchImageView.getLast(t));
                TouchImageView.setMode(t, 1);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only mode 1, set on ACTION_DOWN, pans the image. After ACTION_UP or
                // ACTION_POINTER_UP sets mode 0, moves do nothing until the next ACTION_DOWN.
                if (TouchImageView.getMode(t) == 1)  {
                    float deltaX = curr.x - TouchImageView.getLast(t).x;
                    float deltaY = curr.y - TouchImageView.getLast(t).y;
                    // No drag along an axis where the scaled content fits into the view
                    float fixTransX = t.origWidth * TouchImageView.getSaveScale(t) <= TouchImageView.getViewWidth(t) ? 0.0F : deltaX;
                    float fixTransY = t.origHeight * TouchImageView.getSaveScale(t) <= TouchImageView.getViewHeight(t) ? 0.0F : deltaY;
                    t.matrix.postTranslate(fixTransX, fixTransY);
                    t.fixTrans();
                    // last advances so the next move translates by its own delta rather than the
                    // total since touch down.
                    TouchImageView.getLast(t).set(curr.x, curr.y);
                }
                break;
            case MotionEvent.ACTION_UP:
                TouchImageView.setMode(t, 0);
                int xDiff = (int) Math.abs(curr.x - TouchImageView.getStart(t).x);
                int yDiff = (int) Math.abs(curr.y - TouchImageView.getStart(t).y);
                // Counts as a tap if the finger moved under 3 px on both axes since the down
                // event. The int cast truncates, so 2.9 becomes 2 and passes. Down at (10,10) and
                // up at (12,11) gives diffs 2 and 1, so it clicks.
                if (xDiff < 3 && yDiff < 3) {
                    t.performClick();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                TouchImageView.setMode(t, 0);
                break;
        }

        // Applies the matrix and redraws on every event. Returning true consumes the gesture, so
        // later moves and the up event keep arriving here.
        t.setImageMatrix(t.matrix);
        t.invalidate();
        return true;
    }
}
