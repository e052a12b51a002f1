/*
 * Draws the captured photo scaled to the view's width and, once a scan response is set, fills the
 * bounding polygon of each text annotation over it. The vertices are treated as coordinates in a
 * 1024 by 768 frame for a landscape bitmap or 768 by 1024 for a portrait one. scaleX and scaleY
 * map that frame onto the scaled bitmap; updateScale computes them when setBitmap or onSizeChanged
 * supplies the last missing input.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import ocr.TextAnnotation;
import ocr.Vertex;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.bookmatcher.ScanResponse;

import java.util.List;

public class ScannedTextMarkupCanvasView extends View {

    private Path path;
    private final Paint paint = new Paint();
    private Bitmap bitmap;

    private ScanResponse scanResponse;

    public int viewWidth;
    public double referenceWidth;
    public double referenceHeight;

    private double scaleX;
    private double scaleY;
    private int scaledWidth;
    /**
     * Stays zero until updateScale has run, and updateScale uses that zero to tell that no scale
     * exists yet.
     */
    private int scaledHeight;

    public ScannedTextMarkupCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.body_text_color));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        updateScale();
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;

        if (bitmap != null) {
            if (bitmap.getWidth() > bitmap.getHeight()) {
                referenceWidth = 1024;
                referenceHeight = 768;
            } else {
                referenceWidth = 768;
                referenceHeight = 1024;
            }
        }

        updateScale();
        invalidate();
    }

    /**
     * requestLayout and invalidate make the view redraw with the new polygons.
     */
    public final void setScanResponse(ScanResponse scanResponse) {
        this.scanResponse = scanResponse;
        requestLayout();
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The photo is skipped until a scale exists, for example before the first layout.
        if (bitmap != null && scaledHeight > 0 && scaledWidth > 0) {
            Bitmap scaledBitmap =
                Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
            canvas.drawBitmap(scaledBitmap, 0, 0, null);
        }

        if (scanResponse != null) {
            // Starts at index 1, so the first annotation in the list is not drawn.
            for (int i = 1; i < scanResponse.getResponses().getTextAnnotations().size(); i++) {
                TextAnnotation annotation = (TextAnnotation) scanResponse.getResponses().getTextAnnotations().get(i);

                path = new Path();

                List<Vertex> vertices = annotation.getBoundingPoly().getVertices();
                // Needs at least three vertices and a first vertex with both coordinates; later
                // vertices missing a coordinate are skipped instead of ending the shape.
                if (vertices.size() > 2
                        && vertices.get(0).getX() != null
                        && vertices.get(0).getY() != null) {

                    Integer firstX = (int)(vertices.get(0).getX() * scaleX);
                    Integer firstY = (int)(vertices.get(0).getY() * scaleY);

                    path.moveTo(firstX, firstY);

                    for (int j = 1; j < vertices.size(); j++) {
                        Vertex vertice = vertices.get(j);

                        if (vertice.getX() != null
                                && vertice.getY() != null) {
                            Integer x = (int)(vertice.getX() * scaleX);
                            Integer y = (int)(vertice.getY() * scaleY);

                            path.lineTo(x, y);
                        }
                    }

                    canvas.drawPath(path, paint);
                }
            }
        }
    }

    private void updateScale() {
        // Runs only once: it needs a bitmap and a measured width, and once scaledWidth is nonzero,
        // later bitmaps or size changes keep the first scale.
        if (bitmap != null && scaledWidth == 0 && viewWidth > 0) {
            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();

            scaledWidth = viewWidth;
            // For example, a 4000 by 3000 photo in a 1080-wide view gives height 810 and a
            // reference frame of 1024 by 768. scaleX and scaleY are then about 1.055, so a vertex
            // at (512, 384) lands at (540, 405).
            scaledHeight = (int)(originalHeight * (scaledWidth * 1.0 / originalWidth));

            scaleX = scaledWidth * 1.0 / referenceWidth;
            scaleY = scaledHeight * 1.0 / referenceHeight;
        }
    }
}
