/*
 * Draws its image through a Matrix. While the image is unzoomed, onMeasure fits and centres it
 * again for each new view size. ScaleListener multiplies the zoom, kept in saveScale between 1 and
 * 3, about the view centre or the pinch focus. After each change, fixTrans shifts the matrix so
 * the scaled image, origWidth by origHeight times saveScale, either stays inside the view or
 * covers it. Static accessors hand the gesture state, the scale and the view size to other classes
 * of the package.
 */
package de.selvivo.android.module.lecture.components;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its image into the view and lets the user zoom it with two fingers
 * (up to 3 times) and pan the zoomed image with one; TouchImageListener handles the touches.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    final Matrix matrix = new Matrix();
    /**
     * Size of the fitted image at scale 1, set in onMeasure; the zoomed size is this times
     * saveScale.
     */
    float origWidth;
    float origHeight;

    /**
     * Stays 0 until a gesture changes it.
     */
    private int mode = 0;
    private final PointF last = new PointF();
    private final PointF start = new PointF();
    /**
     * Zoom relative to the fitted image; onMeasure refits the image only while this is 1.
     */
    private float saveScale = 1f;
    private int viewWidth;
    private int viewHeight;
    /**
     * Last view size that was handled, so onMeasure skips the work when the size has not changed.
     */
    private int oldMeasuredWidth;
    private int oldMeasuredHeight;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        setImageMatrix(matrix);
        // The view uses the image matrix only with scale type MATRIX.
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new TouchImageListener(this));
    }

    static ScaleGestureDetector getScaleDetector(TouchImageView view) {
        return view.scaleDetector;
    }

    static PointF getLast(TouchImageView view) {
        return view.last;
    }

    static PointF getStart(TouchImageView view) {
        return view.start;
    }

    static int getMode(TouchImageView view) {
        return view.mode;
    }

    static void setMode(TouchImageView view, int mode) {
        view.mode = mode;
    }

    static float getSaveScale(TouchImageView view) {
        return view.saveScale;
    }

    static int getViewWidth(TouchImageView view) {
        return view.viewWidth;
    }

    static int getViewHeight(TouchImageView view) {
        return view.viewHeight;
    }

    /**
     * Moves the image back so that no empty space shows beside a zoomed image.
     */
    void fixTrans() {
        // Reads the current translation from the matrix and corrects each axis on its own.
        float[] values = new float[9];
        matrix.getValues(values);
        float fixTransX = getFixTrans(values[Matrix.MTRANS_X], viewWidth, origWidth * saveScale);
        float fixTransY = getFixTrans(values[Matrix.MTRANS_Y], viewHeight, origHeight * saveScale);
        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * Returns the shift that brings trans into the allowed range. Content smaller than the view
     * may sit anywhere inside it: with a view of 1000 and content of 600, trans may range from 0
     * to 400. Larger content must cover the view: with content of 1500, trans may range from -500
     * to 0, so -700 gives a shift of 200 and 50 gives -50.
     */
    private static float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Nothing to do when the size is unchanged or either side is 0.
        if (oldMeasuredWidth == viewWidth && oldMeasuredHeight == viewHeight || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        oldMeasuredWidth = viewWidth;
        oldMeasuredHeight = viewHeight;
        if (saveScale == 1f) {
            // Fit the image into the view and centre it.
            Drawable drawable = getDrawable();
            if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                // Clearing the stored size lets the next measure try again once an image with a
                // size is set.
                oldMeasuredWidth = 0;
                oldMeasuredHeight = 0;
                return;
            }
            int bmWidth = drawable.getIntrinsicWidth();
            int bmHeight = drawable.getIntrinsicHeight();
            // The smaller ratio fits the whole image. A 1000x800 view and a 500x500 image give
            // min(2, 1.6) = 1.6, an 800x800 image with 200 px of spare width, shifted by 100 to
            // centre it.
            float scale = Math.min((float) viewWidth / bmWidth, (float) viewHeight / bmHeight);
            matrix.setScale(scale, scale);
            float redundantYSpace = viewHeight - scale * bmHeight;
            float redundantXSpace = viewWidth - scale * bmWidth;
            matrix.postTranslate(redundantXSpace / 2, redundantYSpace / 2);
            origWidth = viewWidth - redundantXSpace;
            origHeight = viewHeight - redundantYSpace;
            setImageMatrix(matrix);
        }
        // Also runs while zoomed, so the image keeps covering a resized view.
        fixTrans();
    }

    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Mode 2 marks a pinch, so a finger left down afterwards does not pan.
            mode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float origScale = saveScale;
            saveScale *= scaleFactor;
            // Clamping also corrects the factor. At scale 2.5, a factor of 1.4 would give 3.5, so
            // saveScale becomes 3 and the factor 3 / 2.5 = 1.2, the step still allowed.
            if (saveScale > MAX_SCALE) {
                saveScale = MAX_SCALE;
                scaleFactor = MAX_SCALE / origScale;
            } else if (saveScale < MIN_SCALE) {
                saveScale = MIN_SCALE;
                scaleFactor = MIN_SCALE / origScale;
            }
            // While the zoomed image is no larger than the view on either side, it scales about
            // the view centre and stays centred; once it exceeds the view on both sides, it scales
            // about the fingers.
            if (origWidth * saveScale <= viewWidth || origHeight * saveScale <= viewHeight) {
                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2f, viewHeight / 2f);
            } else {
                matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            }
            // Scaling about the fingers or shrinking can leave empty space beside the image, which
            // this shifts back.
            fixTrans();
            return true;
        }
    }
}
