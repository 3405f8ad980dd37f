/*
 * An ImageView that sizes itself to the width its parent offers and gives itself a height that
 * keeps the drawable's proportions. It reports each nonzero size to the registered callback, both
 * when the callback is registered and on later size changes.
 */
package com.telvivo.common_library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import callback.ItemClickCallback;

public class ScalableImageView extends ImageView {
    public ItemClickCallback sizeChangedListener = null;

    public void setOnImageViewSizeChanged(ItemClickCallback simpleOnImageViewSizeChanged)
    {
        this.sizeChangedListener = simpleOnImageViewSizeChanged;

        // A view that is already laid out gets no further onSizeChanged call until its size
        // changes again, so the current size is reported right away.
        if(this.getWidth() != 0 && this.getHeight() != 0) {
            simpleOnImageViewSizeChanged.onImageViewSizeChanged(this, getWidth(), getHeight());
        }
    }

    public ScalableImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Static, so every instance shares it, and it holds the width from whichever instance measured
     * last.
     */
    public static int lastMeasuredWidth = 0;

    // Keeps the measured width and scales the height to the drawable's aspect ratio
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        try {
            Drawable drawable = this.getDrawable();
            if (drawable == null) {
                this.setMeasuredDimension(0, 0);
            } else {
                lastMeasuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                // Example: a width of 600 with a 400x300 drawable gives 600*300/400 = 450, and
                // integer division truncates any remainder. An intrinsic width of 0 throws
                // ArithmeticException, which the catch below handles.
                int b = lastMeasuredWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                this.setMeasuredDimension(lastMeasuredWidth, b);
            }
        } catch (Exception e) {
            // If anything fails, the view falls back to the standard ImageView measurement.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        if (w != 0 && h != 0 && this.sizeChangedListener != null) {
            sizeChangedListener.onImageViewSizeChanged(this, w, h);
        }
    }
}
