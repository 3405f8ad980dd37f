/*
 * Holds one sticker's picture and its transform matrix, and edits that matrix for drags and flips
 * while handing two-finger gestures to its scale detector and rotation tracker. A sticker built
 * without saved data is placed on the first real layout size; restored data keeps its matrix.
 * Selection comes from a touch on the picture and drops on a touch beside it, and the selected
 * state both draws the frame and handles and lets them take touches.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.textedit.DecorateView;
import app.textedit.ParcelableMatrix;
import app.textedit.SerializableParcelable;
import app.textedit.TextSelectionListener;
import app.textedit.ZoomScaleListener;

/**
 * A picture sticker on the canvas, drawn through stickerData.matrix. It fills its parent and takes
 * only touches on the picture or, when selected, on its delete (top-left) and flip (bottom-right)
 * handles. One finger drags, two pinch (ZoomScaleListener) and turn (RotationEvent).
 */
public class ZoomableImageView extends DecorateView {
    public static float minScale = 0.5f;

    public StickerData stickerData;
    /**
     * Scratch array for the flip centre, reused on each flip.
     */
    public float[] centerPoint = new float[2];
    /**
     * The picture's bounds in bitmap pixels; hit tests and corners map through the matrix from
     * here.
     */
    public RectF contentRect;
    public float currentScale;
    public float[] matrixValues = new float[9];
    public float currentAngle;
    public boolean rotationSnapped;
    public final Bitmap bitmap;
    public final Bitmap deleteHandle;
    public final Bitmap flipHandle;
    public TextSelectionListener selectionListener;
    public final ScaleGestureDetector scaleDetector;
    public final RotationEvent rotationEvent;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint();
    private boolean selected;
    /**
     * True only for a sticker built without saved data, until the first non-zero width places it.
     */
    private boolean placePending;
    private boolean dragging;
    private float lastX, lastY;

    public ZoomableImageView(Context context, Bitmap sticker, StickerData data, Bitmap deleteHandle,
            Bitmap flipHandle, int resourceId, String path) {
        super(context);
        bitmap = sticker;
        this.deleteHandle = deleteHandle;
        this.flipHandle = flipHandle;
        contentRect = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        if (data == null) {
            data = new StickerData();
            data.resourceId = resourceId;
            data.stickerId = path;
            data.matrix = new ParcelableMatrix();
            placePending = true;
        }
        stickerData = data;
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2f);
        framePaint.setAntiAlias(true);
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        rotationEvent = new RotationEvent(new RotationHandler(this));
        // For a new sticker the matrix is still identity here, so this is 1 until onSizeChanged
        // places it.
        currentScale = getScale();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (placePending && w > 0) {
            // A new sticker starts about a third of the canvas wide, in its centre.
            placePending = false;
            // Example: canvas 1080x1500 and picture 200x100 give scale 1.8, a 360x180 picture,
            // posX 360 and posY 660.
            float scale = w / 3f / contentRect.width();
            stickerData.posX = (w - contentRect.width() * scale) / 2f;
            stickerData.posY = (h - contentRect.height() * scale) / 2f;
            stickerData.matrix.setScale(scale, scale);
            stickerData.matrix.postTranslate(stickerData.posX, stickerData.posY);
            stickerData.initialMatrix = new ParcelableMatrix(stickerData.matrix);
            currentScale = getScale();
        }
    }

    /**
     * Length of the matrix's first column, the picture's scale with rotation and flip taken out;
     * example: scale 2 turned 90 degrees has MSCALE_X 0 and MSKEW_Y 2, giving 2.
     */
    public float getScale() {
        stickerData.matrix.getValues(matrixValues);
        return (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
    }

    public StickerData getStickerData() {
        return stickerData;
    }

    @Override
    public SerializableParcelable getData() {
        return stickerData;
    }

    public void setTextAndStickerSelectedListner(TextSelectionListener listener) {
        selectionListener = listener;
    }

    @Override
    public void setDecorateViewSelected(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    @Override
    public boolean isInteractive() {
        return selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, stickerData.matrix, paint);
        if (selected) {
            float[] c = corners();
            // i runs 0, 2, 4, 6 over top-left, top-right, bottom-right, bottom-left; the modulo
            // joins the last corner back to the first.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            // Handles follow the picture's mapped corners, so after a flip the delete handle sits
            // on the right and the flip handle on the left.
            drawHandle(canvas, deleteHandle, c[0], c[1]);
            drawHandle(canvas, flipHandle, c[4], c[5]);
        }
    }

    /** The picture's four corners on screen, clockwise from top-left. */
    private float[] corners() {
        RectF r = contentRect;
        float[] points = {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
        stickerData.matrix.mapPoints(points);
        return points;
    }

    private void drawHandle(Canvas canvas, Bitmap icon, float x, float y) {
        if (icon != null) {
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
        }
    }

    private static boolean onHandle(Bitmap icon, float hx, float hy, float x, float y) {
        // The hit radius is the handle's larger side, not half of it: a 48x48 handle takes touches
        // up to 48 pixels from its centre. No handle bitmap means no hit.
        return icon != null && Math.hypot(x - hx, y - hy) <= Math.max(icon.getWidth(), icon.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are checked before the picture, and only when selected, since only then
                // are they drawn.
                if (selected) {
                    float[] c = corners();
                    if (onHandle(deleteHandle, c[0], c[1], x, y)) {
                        showDeleteConfirm(getContext(), this);
                        return true;
                    } else if (onHandle(flipHandle, c[4], c[5], x, y)) {
                        // Mirrors left-right about the picture's centre.
                        centerPoint[0] = contentRect.centerX();
                        centerPoint[1] = contentRect.centerY();
                        // The centre is found through the current matrix, so the mirror stays in
                        // place however the sticker was moved or turned.
                        stickerData.matrix.mapPoints(centerPoint);
                        stickerData.matrix.postScale(-1f, 1f, centerPoint[0], centerPoint[1]);
                        invalidate();
                        return true;
                    }
                }
                Matrix inverse = new Matrix();
                float[] point = {x, y};
                // Mapping the touch back into bitmap pixels lets one rectangle test cover any
                // move, scale, turn or flip.
                stickerData.matrix.invert(inverse);
                inverse.mapPoints(point);
                if (!contentRect.contains(point[0], point[1])) {
                    // Touches beside the picture go on to the views below.
                    if (selected) {
                        setDecorateViewSelected(false);
                    }
                    // Returning false on a down leaves the rest of this gesture to other views.
                    return false;
                }
                setDecorateViewSelected(true);
                if (selectionListener != null) {
                    selectionListener.onTextSelected(this);
                }
                dragging = true;
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only one finger drags; deltas are screen pixels applied after the current
                // transform.
                if (dragging && event.getPointerCount() == 1) {
                    stickerData.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    currentAngle = 0;
                }
                // A second finger ends dragging for the rest of this gesture, so lifting back to
                // one finger does not make the sticker jump.
                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                dragging = false;
                break;
            default:
                dragging = false;
        }
        // Both helpers see every event, the down included, which they need to follow a gesture;
        // returning true keeps the stream coming.
        scaleDetector.onTouchEvent(event);
        rotationEvent.onTouchEvent(event);
        return true;
    }
}
