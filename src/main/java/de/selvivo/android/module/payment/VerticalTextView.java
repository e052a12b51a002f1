/*
 * TextView that lays out its text horizontally, then draws it rotated a quarter turn
 * counterclockwise so it reads bottom to top. Width and height are swapped in both measuring and
 * drawing.
 */
package de.selvivo.android.module.payment;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    public VerticalTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.widget.TextView, android.view.View
    protected final void onDraw(Canvas canvas) {
        getPaint().setColor(getCurrentTextColor());
        canvas.save();
        // Moves the origin to the bottom-left corner. After the -90 degree rotation the x axis
        // points up, so the text runs upward from there.
        canvas.translate(0.0f, getHeight());
        canvas.rotate(-90.0f);
        // Applied after the rotation, so the left padding shifts the text along the new upward
        // axis.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override // android.view.View
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped. For a 100x40 slot, the text is laid out as 40 wide and
        // 100 tall, and the line below reports 100x40 back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
