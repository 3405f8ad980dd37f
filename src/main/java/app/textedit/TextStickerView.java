/*
 * Draws one text sticker through its matrix and turns touches into changes to that matrix. Each
 * draw and each touch-down rebuilds contentRect, the untransformed text box, from the sticker's
 * text and paint. corners() maps the padded box to the screen for the frame and the handles. A
 * touch-down picks the nearest handle in reach; failing that, it picks DRAG when the point, mapped
 * back through the inverse matrix, lies inside the box; otherwise it returns false. Later moves
 * translate the matrix, rotate it about the mapped centre or scale it about that centre, each step
 * measured from the previous touch point. A tap that does not move reaches singleTapListener, with
 * actionPending and a 300 ms delayed action guarding repeats.
 */
package app.textedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

/**
 * A text sticker on the canvas. The text is drawn from (positionX, positionY), its top-left,
 * through the sticker's matrix. When selected it shows a frame and five handles: delete
 * (top-left), rotate (top-right), resize (bottom-right), mirror left–right (bottom-left) and
 * mirror top–bottom (top-centre).
 */
public class TextStickerView extends DecorateView {
    /**
     * Touch modes. A mode stays set from touch-down until the touch ends, is cancelled or a second
     * finger lands.
     */
    private static final int NONE = 0, DRAG = 1, ROTATE = 2, RESIZE = 3;
    /** The frame and its handles sit this far outside the text, so a touch on the text moves it. */
    private static final float FRAME_PADDING = 20f;

    public TextSticker textSticker;
    /**
     * Scratch array reused by mapCenter. After that call it holds the content centre in screen
     * coordinates.
     */
    public float[] centerPoint = new float[2];
    public RectF contentRect = new RectF();
    public float currentScale;
    /**
     * Set when a tap is reported and checked before the next one; while it is true, further taps
     * are not reported.
     */
    public boolean actionPending;
    public final Bitmap flipHorizontalIcon;
    public final Bitmap flipVerticalIcon;
    public final Bitmap rotateIcon;
    public final Bitmap resizeIcon;
    public final Bitmap deleteIcon;
    public TextSelectionListener selectionListener;
    public SingleTapListener singleTapListener;
    public final ScaleGestureDetector scaleDetector;
    /** The handles in the order of corners(): delete, rotate, resize, mirror left–right, mirror top–bottom. */
    private final Bitmap[] handles;
    private final Paint backgroundPaint = new Paint();
    private final Paint framePaint = new Paint();
    /**
     * Movement in pixels beyond which a touch counts as moved rather than as a tap.
     */
    private final int touchSlop;
    private int mode;
    private boolean moved;
    private float downX, downY, lastX, lastY;

    public TextStickerView(Context context, TextSticker textSticker, Bitmap flipHorizontal, Bitmap flipVertical,
            Bitmap rotate, Bitmap resize, Bitmap delete) {
        super(context);
        this.textSticker = textSticker;
        flipHorizontalIcon = flipHorizontal;
        flipVerticalIcon = flipVertical;
        rotateIcon = rotate;
        resizeIcon = resize;
        deleteIcon = delete;
        // The order must match the points from corners(): handle i is drawn at, and hit-tested
        // against, point i.
        handles = new Bitmap[] {delete, rotate, resize, flipHorizontal, flipVertical};
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2f);
        framePaint.setAntiAlias(true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        currentScale = getScale();
    }

    /**
     * Returns the length of the matrix's first column, which is the x scale with any rotation
     * removed. For example, a 2× scale rotated by 90° has MSCALE_X 0 and MSKEW_Y 2, giving 2;
     * mirroring does not make the result negative.
     */
    public float getScale() {
        float[] values = new float[9];
        textSticker.matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public void setTextAndStickerViewSelectedListener(TextSelectionListener listener) {
        selectionListener = listener;
    }

    public void setSingleTapListener(SingleTapListener listener) {
        singleTapListener = listener;
    }

    @Override
    public SerializableParcelable getData() {
        return textSticker;
    }

    @Override
    public void setMatrix(ParcelableMatrix matrix) {
        // Stores the given matrix itself, so later gestures change the caller's object.
        textSticker.matrix = matrix;
        invalidate();
    }

    @Override
    public void setDecorateViewSelected(boolean selected) {
        textSticker.selected = selected;
        invalidate();
    }

    @Override
    public boolean isInteractive() {
        return textSticker.selected;
    }

    /** Sets contentRect to the untransformed bounds of the text lines. */
    public void updateContentRect() {
        Paint paint = textSticker.paint;
        float width = 0;
        // String.split drops trailing empty strings, so "a\n" counts as one line. Empty text gives
        // one line of width 0.
        String[] lines = textSticker.text.split("\n");
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        // The box height is line height times line count. For example, 3 lines with ascent -30 and
        // descent 8 give 3 × 38 = 114.
        float lineHeight = paint.descent() - paint.ascent();
        contentRect.set(textSticker.positionX, textSticker.positionY, textSticker.positionX + width,
                textSticker.positionY + lineHeight * lines.length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so that text or paint changes from the editor show without another
        // call.
        updateContentRect();
        Paint paint = textSticker.paint;
        canvas.save();
        // The background and text are drawn in sticker coordinates. The frame and handles are
        // drawn after restore, in screen coordinates, because corners() has already mapped them.
        canvas.concat(textSticker.matrix);
        if (textSticker.color != TextSticker.UNSET_COLOR) {
            backgroundPaint.setColor(textSticker.getArgb());
            canvas.drawRect(contentRect, backgroundPaint);
        }
        // drawText reads x as a line's left edge, centre or right edge according to the paint's
        // alignment. Picking the matching side of the box therefore lines each line up inside the
        // widest line's width.
        float x = contentRect.left;
        if (paint.getTextAlign() == Paint.Align.CENTER) {
            x = contentRect.centerX();
        } else if (paint.getTextAlign() == Paint.Align.RIGHT) {
            x = contentRect.right;
        }
        // The first baseline sits one ascent below the top; ascent is negative, so subtracting it
        // moves down.
        float y = textSticker.positionY - paint.ascent();
        for (String line : textSticker.text.split("\n")) {
            canvas.drawText(line, x, y, paint);
            y += paint.descent() - paint.ascent();
        }
        canvas.restore();
        if (isInteractive()) {
            float[] corners = corners();
            // Four edges are drawn, and the %8 wrap joins the last corner back to the first. The
            // top-centre point is not part of the frame.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], framePaint);
            }
            for (int i = 0; i < handles.length; ++i) {
                // A null icon is neither drawn nor touchable, because the hit test in onTouchEvent
                // skips it too.
                if (handles[i] != null) {
                    canvas.drawBitmap(handles[i], corners[2 * i] - handles[i].getWidth() / 2f,
                            corners[2 * i + 1] - handles[i].getHeight() / 2f, null);
                }
            }
        }
    }

    /** The frame's four corners on screen (clockwise from top-left), then its top centre. */
    public float[] corners() {
        RectF r = new RectF(contentRect);
        r.inset(-FRAME_PADDING, -FRAME_PADDING);
        // For example, a contentRect of (100,50,300,120) padded by 20 becomes (80,30,320,140),
        // with its top centre at (200,30), before mapping.
        float[] points = {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom, r.centerX(), r.top};
        textSticker.matrix.mapPoints(points);
        return points;
    }

    /** Maps the content centre through the matrix into centerPoint. */
    private void mapCenter() {
        centerPoint[0] = contentRect.centerX();
        centerPoint[1] = contentRect.centerY();
        textSticker.matrix.mapPoints(centerPoint);
    }

    private void mirror(float sx, float sy) {
        mapCenter();
        // The flip is post-applied about the screen-space centre, so the sticker flips in place.
        textSticker.matrix.postScale(sx, sy, centerPoint[0], centerPoint[1]);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                updateContentRect();
                mode = NONE;
                if (isInteractive()) {
                    // The nearest handle under the finger acts.
                    float[] c = corners();
                    Bitmap[] icons = handles;
                    int handle = -1;
                    // nearest is only compared once a handle has been found. A handle is in reach
                    // within its larger icon side; a 48×48 icon, for example, reacts within 48 px
                    // of its point.
                    double nearest = 0;
                    for (int i = 0; i < icons.length; ++i) {
                        double distance = Math.hypot(x - c[2 * i], y - c[2 * i + 1]);
                        if (icons[i] != null && distance <= Math.max(icons[i].getWidth(), icons[i].getHeight())
                                && (handle < 0 || distance < nearest)) {
                            handle = i;
                            nearest = distance;
                        }
                    }
                    // Delete and the two mirrors act at once and return without selecting the
                    // sticker or starting a gesture. Handle 1 starts ROTATE and handle 2 starts
                    // RESIZE.
                    if (handle == 0) {
                        showDeleteConfirm(getContext(), this);
                        return true;
                    } else if (handle == 3 || handle == 4) {
                        // Handle 3 scales by (-1, 1), mirroring left to right; handle 4 scales by
                        // (1, -1), mirroring top to bottom.
                        mirror(handle == 3 ? -1f : 1f, handle == 3 ? 1f : -1f);
                        return true;
                    } else if (handle > 0) {
                        mode = handle == 1 ? ROTATE : RESIZE;
                    }
                }
                if (mode == NONE) {
                    // The touch is mapped back into sticker coordinates, so a rotated or scaled
                    // sticker is tested against its real text box.
                    Matrix inverse = new Matrix();
                    float[] point = {x, y};
                    textSticker.matrix.invert(inverse);
                    inverse.mapPoints(point);
                    if (!contentRect.contains(point[0], point[1])) {
                        // Touches beside the text go on to the views below.
                        if (isInteractive()) {
                            setDecorateViewSelected(false);
                        }
                        // Returning false also keeps scaleDetector from seeing this touch-down.
                        return false;
                    }
                    mode = DRAG;
                }
                // A rotate or resize touch also selects the sticker and notifies the listener.
                setDecorateViewSelected(true);
                if (selectionListener != null) {
                    selectionListener.onTextSelected(this);
                }
                // downX and downY hold the start point for the slop test. lastX and lastY hold the
                // previous point for the step-by-step changes.
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With several fingers down, only scaleDetector acts, so a pinch does not also
                // drag.
                if (event.getPointerCount() > 1 || mode == NONE) {
                    break;
                }
                if (Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                }
                // The centre is mapped again on each move, because a drag or rotation changes it
                // on screen.
                mapCenter();
                float cx = centerPoint[0];
                float cy = centerPoint[1];
                if (mode == DRAG) {
                    textSticker.matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ROTATE) {
                    // The step is the change in the finger's angle around the centre. For example,
                    // moving from (cx+100, cy) to (cx, cy+100) gives +90°.
                    float degrees = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    textSticker.matrix.postRotate(degrees, cx, cy);
                    textSticker.rotation += degrees;
                } else {
                    double before = Math.hypot(lastX - cx, lastY - cy);
                    // The step skips when the previous point was exactly on the centre, which
                    // avoids dividing by zero. For example, a distance growing from 100 to 150
                    // scales by 1.5.
                    if (before > 0) {
                        float scale = (float) (Math.hypot(x - cx, y - cy) / before);
                        textSticker.matrix.postScale(scale, scale, cx, cy);
                        currentScale = getScale();
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A pinch scales through the detector and is not a tap; dragging waits for a new touch.
                moved = true;
                mode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                // Only a DRAG that stays within the slop counts as a tap; handle touches never do.
                if (mode == DRAG && !moved && !actionPending) {
                    actionPending = true;
                    postDelayed(new DelayedAction(this, 0), 300);
                    if (singleTapListener != null) {
                        singleTapListener.onSingleTap(textSticker);
                    }
                }
                mode = NONE;
                break;
            default:
                // Other actions, such as a cancel, end the gesture.
                mode = NONE;
        }
        // Every event that reaches this line is fed to the detector. The early returns above skip
        // it.
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
