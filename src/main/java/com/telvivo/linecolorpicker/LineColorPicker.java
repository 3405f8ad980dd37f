/*
 * Draws a row of equal-width colour cells and lets a touch pick one. onDraw divides the width by
 * colors.length and frames each cell equal to selectedColor. onTouchEvent maps the touch x to a
 * clamped cell index, stores that cell's colour and reports it to the listener.
 */
package com.telvivo.linecolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import listener.ActivityListener;

/**
 * One row of equal colour cells; the selected cell is framed. A touch selects the cell under the
 * finger and tells the listener.
 */
public class LineColorPicker extends View {
    /**
     * With an empty array nothing is drawn and all touches are ignored.
     */
    public int[] colors = new int[0];
    /**
     * Matched by value, so duplicate colours are all framed.
     */
    public int selectedColor;
    public ActivityListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(ActivityListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length == 0) {
            return;
        }
        // For example, a width of 300 with 6 colours gives 50 px cells; the frame's stroke is an
        // eighth of the height.
        float cell = (float) getWidth() / colors.length;
        float frame = getHeight() / 8f;
        for (int i = 0; i < colors.length; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
            if (colors[i] == selectedColor) {
                // A frame in black on light cells and white on dark ones.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(frame);
                // The RGB sum runs from 0 to 765. Yellow, for example, sums to 510, which is above
                // 384, so it gets a black frame.
                paint.setColor(Color.red(colors[i]) + Color.green(colors[i]) + Color.blue(colors[i]) > 384 ? Color.BLACK : Color.WHITE);
                // The rectangle is inset by half the stroke so the frame stays inside the cell.
                canvas.drawRect(i * cell + frame / 2, frame / 2, (i + 1) * cell - frame / 2, getHeight() - frame / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (colors.length == 0 || action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        // For example, x = 130 on a width of 300 with 6 colours gives 780 / 300 = 2. Math.max
        // keeps a zero width before layout from dividing by zero.
        int index = (int) (event.getX() * colors.length / Math.max(1, getWidth()));
        int color = colors[Math.max(0, Math.min(colors.length - 1, index))];
        // A touch-down always reports; a move reports only when the colour changes.
        if (color != selectedColor || action == MotionEvent.ACTION_DOWN) {
            setSelectedColor(color);
            if (listener != null) {
                listener.onColorChanged(color);
            }
        }
        // Every event is consumed, including ones that are ignored.
        return true;
    }
}
