/*
 * Drives a TimerView from its ValueAnimator. Each frame turns the animated fraction into the
 * view's sweep. When the fraction reaches exactly 1, it posts a TimerCompletedEvent on the default
 * EventBus.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.animation.ValueAnimator;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import events.TimerCompletedEvent;

final class TimerAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final TimerView timerView;

    TimerAnimationListener(TimerView timerView) {
        this.timerView = timerView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        TimerView.setSweep(timerView, (float) animation.getAnimatedValue());
        // The exact comparison only matches on the final frame, where a float animator from 0 to 1
        // reports its end value. A cancelled animator stops before that and posts no completion
        // event.
        if ((float) animation.getAnimatedValue() == 1) {
            Log.d("NextLectureView", "Completed animation:" + animation.getAnimatedValue());
            EventBus.getDefault().post(new TimerCompletedEvent());
        }
    }
}
