/*
 * View that fills a circle with a settable color; setColor updates the paint and calls invalidate
 * to redraw.
 */
package com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircularColorView extends View {
    public final Paint paint;
    /**
     * A color of 0 is fully transparent, so nothing is visible until setColor is called.
     */
    public int color = 0;

    public CircularColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The radius is half the width minus 5, using integer division. A view 100 pixels wide
        // gets center x 50 and radius 45, and the height does not limit the radius.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() / 2) - 5, paint);
        super.onDraw(canvas);
    }
}
