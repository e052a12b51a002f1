// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only on JitPack): the easing
// curves that the app passes to the chart animations. The stand-in charts draw their final state at
// once, so the curves only describe the motion.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    public static final EasingFunction EaseOutCubic = input -> {
        float t = input - 1f;
        return t * t * t + 1f;
    };

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    private Easing() {
    }

    public interface EasingFunction extends TimeInterpolator {
    }
}
