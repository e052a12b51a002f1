/*
 * Draws a countdown ring that fills clockwise from the top over six seconds. showAndStart builds a
 * fresh 0-to-1 animator whose listener calls setSweep, and setSweep turns the fraction into
 * degrees and redraws. onDraw paints a filled wedge into an offscreen bitmap, then clears an inner
 * oval so only a ring is left. The bitmap, its canvas and the bounds are built in onSizeChanged,
 * so drawing relies on a layout pass having run first.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.di.factories.StyleableAttributes;

import java.util.concurrent.TimeUnit;

public class TimerView extends View {
    /**
     * Ring colour: the first styleable attribute, or red if the attribute is absent.
     */
    private final Paint arcPaint;
    /**
     * Its CLEAR transfer mode erases pixels, cutting the hole in the wedge.
     */
    private final Paint clearPaint;

    private RectF bounds;
    private RectF innerBounds;

    /**
     * Offscreen target. The wedge and its hole are drawn here, so the CLEAR hole only erases this
     * bitmap and never what lies behind the view.
     */
    private Bitmap bitmap;
    private Canvas canvas;

    private ValueAnimator animator;

    /**
     * Degrees of the ring to fill, from 0 to 360.
     */
    private float sweepAngle;

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        int color = Color.RED;

        if (attrs != null) {
            // Only index 0 of the returned attributes is read, as the colour.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.attributeIds);

            if (a != null) {
                color = a.getColor(0, Color.RED);
                a.recycle();
            }
        }

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(color);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Maps the animator fraction to degrees. For example, 0.25 × 360 = 90, a quarter ring.
     */
    static void setSweep(TimerView view, final float fraction) {
        view.sweepAngle = fraction * 360F;
        view.invalidate();
    }

    public final boolean isAnimationPaused() {
        return animator != null && animator.isRunning() && animator.isPaused();
    }

    /**
     * Keeps the animator so it stays paused rather than discarded, unlike stopAndHide.
     */
    public final void pauseAndHide() {
        setVisibility(GONE);
        if (animator != null) animator.pause();
    }

    /**
     * Stops any earlier run first, so only one animator updates the sweep. Each call restarts from
     * 0 with a new listener.
     */
    public final void showAndStart() {
        stopAndHide();

        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(TimeUnit.SECONDS.toMillis(6));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new TimerAnimationListener(this));
        animator.start();
    }

    public final void stopAndHide() {
        setVisibility(GONE);
        // Only a running animator is cancelled and cleared. An animator that is not running stays
        // in the field.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Reallocates the ARGB bitmap only when the size really changed. Bounds are still
        // recomputed every time.
        if (w != oldw || h != oldh) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.TRANSPARENT);
            canvas = new Canvas(bitmap);
        }

        super.onSizeChanged(w, h, oldw, oldh);

        // The ring thickness is 6% of the width. A 200 px view gives 12 px, so innerBounds spans
        // 12 to 188.
        final float strokeWidth = getWidth() * 0.06F;

        bounds = new RectF(0, 0, getWidth(), getHeight());
        innerBounds = new RectF(bounds.left + strokeWidth, bounds.top + strokeWidth, bounds.right - strokeWidth, bounds.bottom - strokeWidth);

        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Wipes the previous frame so the ring does not build up across redraws.
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (sweepAngle > 0) {
            // 270° is the top of the oval, and positive sweeps go clockwise. useCenter true fills
            // a wedge, and the clear oval then hollows it into a ring.
            this.canvas.drawArc(bounds, 270F, sweepAngle, true, arcPaint);
            this.canvas.drawOval(innerBounds, clearPaint);
        }

        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec as the height too, so the view is measured square to its width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
