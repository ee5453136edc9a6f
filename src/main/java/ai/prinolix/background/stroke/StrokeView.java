/*
 * A custom view that draws a background bitmap, then a primary and a secondary stroke layer taken
 * from a StrokeProcessor, then a mask on top. A single-finger drag moves the focused layer, or
 * both layers, and the move is kept inside the view bounds. Lifting the finger stores copies of
 * both transforms as an undo step in the processor. The result methods combine the strokes and the
 * mask into one new bitmap large enough to hold them all, placing each layer relative to the mask
 * origin at offsetX/offsetY. They read the matrix values cached by the last draw or drag. Set the
 * processor and all three models before touching or drawing the strokes.
 */
package ai.prinolix.background.stroke;

import ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask;
import ai.prinolix.background.models.StrokeModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.e0;

public class StrokeView extends View {

    public final PointF touchPoint;
    public final Paint paint;
    /**
     * Assigned from outside. The touch handling needs all three to be non-null, and the mask is
     * always drawn last, using its own transform.
     */
    public StrokeModel stroke1, stroke2, mask;
    public StrokeProcessor processModel;
    /**
     * Holds 1 while a drag is active. It is set back to 0 on ACTION_UP or when a second pointer
     * lifts, and moves are ignored at any other value.
     */
    public int touchState;
    /**
     * Holds the nine values of the primary transform. They are refreshed in onDraw and during a
     * drag, and the result methods read translation and X scale from them.
     */
    public final float[] stroke1Values;
    public final float[] stroke2Values;


    /**
     * A scratch value: the bitmap width or height times the X scale, used only for clamping.
     */
    public float scaledSize;
    public Bitmap backgroundBitmap;


    /**
     * The mask's left and top edges in view coordinates. They are subtracted from stroke
     * translations to express those translations relative to the mask.
     */
    public float offsetX, offsetY;

    /**
     * These are the focus values. Any other value makes a drag move both strokes.
     */
    public static final int PRIMARY_STROKE = 0, SECONDARY_STROKE = 1;
    public static final int DEFAULT_FOCUS = PRIMARY_STROKE;
    private int currentFocus;
    public boolean translateEnabled, zoomEnabled;

    public StrokeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        touchPoint = new PointF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke1Values = new float[9];
        stroke2Values = new float[9];
        scaledSize = 1f;
        offsetX = 0f;
        offsetY = 0f;
        translateEnabled = true;
        zoomEnabled = true;
        // The processor is still null here, so only currentFocus is stored. The processor's mode
        // is synced the next time setCurrentFocus runs, for example from onSizeChanged.
        setCurrentFocus(DEFAULT_FOCUS);

    }

    /**
     * Dereferences stroke1 and stroke2, so both models must be set. Returns 0 when neither has a
     * bitmap.
     */
    private int getMaxHeight() {
        int m1Height = 0;
        int m2Height = 0;
        if (stroke1.bitmap != null)
            m1Height = stroke1.bitmap.getHeight();
        if (stroke2.bitmap != null)
            m2Height = stroke2.bitmap.getHeight();

        return Math.max(m1Height, m2Height);
    }

    private int getMaxWidth() {
        int m1Width = 0;
        int m2Width = 0;
        if (stroke1.bitmap != null)
            m1Width = stroke1.bitmap.getWidth();
        if (stroke2.bitmap != null)
            m2Width = stroke2.bitmap.getWidth();

        return Math.max(m1Width, m2Width);
    }

    /**
     * Works out where the single present stroke sits relative to the mask, in bitmap pixels:
     * (translation - mask offset - half the stroke width) / X scale. For example, transX 120,
     * offsetX 100, width 10 and scale 2 give 7.5. The Y margin is also divided by the X scale,
     * which assumes uniform scaling.
     */
    private Bitmap getResultOfSingleStroke() {
        float marginX, marginY;

        if (stroke1.bitmap != null) {

            marginX = (stroke1Values[Matrix.MTRANS_X] - offsetX - ((1f * processModel.primaryLayer.strokeWidth) / 2f)) * 1f / stroke1Values[Matrix.MSCALE_X];
            marginY = (stroke1Values[Matrix.MTRANS_Y] - offsetY - ((1f * processModel.primaryLayer.strokeWidth) / 2f)) * 1f / stroke1Values[Matrix.MSCALE_X];
            Log.d("StrokeView", "getResultOfSingleStroke: stroke 1 is active");
        } else if (stroke2.bitmap != null) {

            marginX = (stroke2Values[Matrix.MTRANS_X] - offsetX - ((1f * processModel.secondaryLayer.strokeWidth) / 2f)) * 1f / stroke2Values[Matrix.MSCALE_X];
            marginY = (stroke2Values[Matrix.MTRANS_Y] - offsetY - ((1f * processModel.secondaryLayer.strokeWidth) / 2f)) * 1f / stroke2Values[Matrix.MSCALE_X];
            Log.d("StrokeView", "getResultOfSingleStroke: stroke 2 is active");
        } else {
            return null;
        }

        Log.d("StrokeView", "getResultOfSingleStroke: mask1 marginX: (" + marginX + "," + marginY + ")");

        float maskMarginX = 0f, maskMarginY = 0f;

        // The canvas grows by the margin's size whatever its sign. A margin of -12 moves the mask
        // right by 12 and puts the stroke at 0, while 7.5 adds 7 pixels and keeps the stroke at
        // 7.5.
        int extraWidth = (int) Math.abs(marginX - maskMarginX), extraHeight = (int) Math.abs(marginY - maskMarginY);
        if (marginX < maskMarginX) {
            maskMarginX = Math.abs(marginX);
            marginX = 0f;
        }

        if (marginY < maskMarginY) {
            maskMarginY = Math.abs(marginY);
            marginY = 0f;
        }

        Log.d("StrokeView", "getResultOfSingleStroke: extra dimens: (" + extraWidth + " , " + extraHeight + ")");

        // The canvas is sized from the wider and taller of the two stroke bitmaps, plus the extra
        // margin.
        Bitmap resultFrame = Bitmap.createBitmap(getMaxWidth() + extraWidth, getMaxHeight() + extraHeight, Bitmap.Config.ARGB_8888);
        Log.d("StrokeView", "getResultOfSingleStroke: final bitmap dimens: " + resultFrame.getWidth() + "," + resultFrame.getHeight() + ")");
        Canvas resultCanvas = new Canvas(resultFrame);

        if (stroke1.bitmap != null) {
            resultCanvas.drawBitmap(stroke1.bitmap, marginX, marginY, paint);
        } else {
            resultCanvas.drawBitmap(stroke2.bitmap, marginX, marginY, paint);
        }

        // The mask is drawn after the stroke so it sits on top, as in onDraw.
        resultCanvas.drawBitmap(mask.bitmap, maskMarginX, maskMarginY, paint);
        return resultFrame;
    }

    /**
     * Chooses the path by which stroke bitmaps are present. With neither present it returns the
     * mask's own bitmap, not a copy. It returns null without a mask, and it requires stroke1 and
     * stroke2 to be set.
     */
    public final Bitmap getResultBitmap() {
        if (mask != null) {
            if (stroke1.bitmap != null && stroke2.bitmap != null)
                return getResultOfTwoStrokes();
            else if (stroke1.bitmap == null && stroke2.bitmap == null) {
                return mask.bitmap;
            } else {
                return getResultOfSingleStroke();
            }
        }

        return null;
    }


    /** Left edge of the mask in the view; the same value as offsetX. */
    public float getBx() {
        return offsetX;
    }

    public void setBx(float bx) {
        offsetX = bx;
    }

    /** Top edge of the mask in the view; the same value as offsetY. */
    public float getBy() {
        return offsetY;
    }

    public void setBy(float by) {
        offsetY = by;
    }

    /**
     * A non-null matrix replaces that stroke's transform with a copy and reloads its bitmap. A
     * null matrix reloads the bitmap only for the focused stroke. postInvalidate lets this be
     * called from any thread.
     */
    public final void onStrokeModelChanged(Matrix transform1, Matrix transform2) {
        if (stroke1 != null) {
            if (transform1 != null) {
                stroke1.transform = new Matrix(transform1);
                stroke1.bitmap = processModel.getPrimaryBitmap();
            } else if (currentFocus == 0) {
                stroke1.bitmap = processModel.getPrimaryBitmap();
            }

            postInvalidate();
        }
        if (stroke2 != null) {
            if (transform2 != null) {
                stroke2.transform = new Matrix(transform2);
                stroke2.bitmap = processModel.getSecondaryBitmap();
            } else if (currentFocus == 1) {
                Log.d("StrokeView", "onStrokeModelChanged: stroke 2 width: " + (processModel.mode == PRIMARY_STROKE ? processModel.primaryLayer.strokeWidth : processModel.secondaryLayer.strokeWidth));
                stroke2.bitmap = processModel.getSecondaryBitmap();
            }

            postInvalidate();
        }
    }

    /**
     * Rebuilds the matrix from savedTransform on each move, so the offset is the total drag since
     * touch-down and does not add up per event. It then pushes the layer back inside the view. For
     * example, with a view 1000 wide and a 400-wide bitmap at scale 1.5 (600 scaled), transX 450
     * is shifted back by 50 to 400.
     */
    public final void transformStroke1(@NonNull MotionEvent event) {
        if (stroke1.bitmap == null)
            return;
        stroke1.transform.set(stroke1.savedTransform);
        if (translateEnabled) {
            stroke1.transform.postTranslate(event.getX() - stroke1.touchPoint.x, event.getY() - stroke1.touchPoint.y);
            stroke1.transform.getValues(stroke1Values);
            if (stroke1Values[Matrix.MTRANS_X] < 0f) {
                stroke1.transform.postTranslate(-stroke1Values[Matrix.MTRANS_X], 0f);
            }
            scaledSize = stroke1.bitmap.getWidth() * stroke1Values[Matrix.MSCALE_X];
            if (stroke1Values[Matrix.MTRANS_X] > getWidth() - scaledSize) {
                stroke1.transform.postTranslate(-(stroke1Values[Matrix.MTRANS_X] - (getWidth() - scaledSize)), 0f);
            }

            if (stroke1Values[Matrix.MTRANS_Y] < 0f) {
                stroke1.transform.postTranslate(0f, -stroke1Values[Matrix.MTRANS_Y]);
            }
            scaledSize = stroke1.bitmap.getHeight() * stroke1Values[Matrix.MSCALE_X];
            if (stroke1Values[Matrix.MTRANS_Y] > getHeight() - scaledSize)
                stroke1.transform.postTranslate(0f, -(stroke1Values[Matrix.MTRANS_Y] - (getHeight() - scaledSize)));
        }
        if (zoomEnabled) {
            // While scale is 1, as onTouchEvent sets it at touch-down, this leaves the matrix
            // unchanged.
            stroke1.transform.postScale(stroke1.scale, stroke1.scale, event.getX(), event.getY());
        }
    }

    /**
     * Does for the secondary layer what transformStroke1 does for the primary.
     */
    public final void transformStroke2(@NonNull MotionEvent event) {
        if (stroke2.bitmap == null)
            return;
        stroke2.transform.set(stroke2.savedTransform);
        if (translateEnabled) {
            stroke2.transform.postTranslate(event.getX() - stroke2.touchPoint.x, event.getY() - stroke2.touchPoint.y);
            stroke2.transform.getValues(stroke2Values);
            if (stroke2Values[Matrix.MTRANS_X] < 0f) {
                stroke2.transform.postTranslate(-stroke2Values[Matrix.MTRANS_X], 0f);
            }
            scaledSize = stroke2.bitmap.getWidth() * stroke2Values[Matrix.MSCALE_X];
            if (stroke2Values[Matrix.MTRANS_X] > getWidth() - scaledSize) {
                stroke2.transform.postTranslate(-(stroke2Values[Matrix.MTRANS_X] - (getWidth() - scaledSize)), 0f);
            }

            if (stroke2Values[Matrix.MTRANS_Y] < 0f) {
                stroke2.transform.postTranslate(0f, -stroke2Values[Matrix.MTRANS_Y]);
            }
            scaledSize = stroke2.bitmap.getHeight() * stroke2Values[Matrix.MSCALE_X];
            if (stroke2Values[Matrix.MTRANS_Y] > getHeight() - scaledSize)
                stroke2.transform.postTranslate(0f, -(stroke2Values[Matrix.MTRANS_Y] - (getHeight() - scaledSize)));
        }
        if (zoomEnabled) {
            stroke2.transform.postScale(stroke2.scale, stroke2.scale, event.getX(), event.getY());
        }
    }

    /**
     * Returns a copy, so the undo history can't change the live transform. Returns null when the
     * stroke model is not set.
     */
    public Matrix getM1() {
        return stroke1 != null ? new Matrix(stroke1.transform) : null;
    }

    public Matrix getM2() {
        return stroke2 != null ? new Matrix(stroke2.transform) : null;
    }

    /**
     * Places both strokes and the mask on one canvas, solving each axis on its own. When both
     * margins are negative, as with -10 and -4, the canvas grows by 10, the mask goes to 10,
     * stroke 2 to 6 and stroke 1 to 0. When both are positive, positions stay as they are and the
     * canvas grows by the larger margin. When the signs are mixed, as with 8 and -5, the canvas
     * grows by 13, stroke 1 goes to 13, the mask to 5 and stroke 2 to 0.
     */
    public Bitmap getResultOfTwoStrokes() {
        float marginX1, marginY1, marginX2, marginY2, maskMarginX, maskMarginY;


        marginX1 = (stroke1Values[Matrix.MTRANS_X] - offsetX - ((1f * processModel.primaryLayer.strokeWidth) / 2f)) * 1f / stroke1Values[Matrix.MSCALE_X];
        marginY1 = (stroke1Values[Matrix.MTRANS_Y] - offsetY - ((1f * processModel.primaryLayer.strokeWidth) / 2f)) * 1f / stroke1Values[Matrix.MSCALE_X];

        marginX2 = (stroke2Values[Matrix.MTRANS_X] - offsetX - ((1f * processModel.secondaryLayer.strokeWidth) / 2f)) * 1f / stroke2Values[Matrix.MSCALE_X];
        marginY2 = (stroke2Values[Matrix.MTRANS_Y] - offsetY - ((1f * processModel.secondaryLayer.strokeWidth) / 2f)) * 1f / stroke2Values[Matrix.MSCALE_X];

        maskMarginX = 0f;
        maskMarginY = 0f;
        int extraWidth, extraHeight;

        if (marginX1 < 0f && marginX2 < 0f) {
            extraWidth = (int) Math.abs(Math.min(marginX1, marginX2));
            if (marginX1 < marginX2) {
                maskMarginX = Math.abs(marginX1);
                marginX2 = Math.abs(marginX1) - Math.abs(marginX2);
                marginX1 = 0f;
            } else {
                maskMarginX = Math.abs(marginX2);
                marginX1 = Math.abs(marginX2) - Math.abs(marginX1);
                marginX2 = 0f;
            }
        } else if (marginX1 > 0f && marginX2 > 0f) {
            extraWidth = (int) Math.max(marginX1, marginX2);
        } else {
            extraWidth = (int) (Math.abs(marginX1) + Math.abs(marginX2));
            if (marginX1 > 0f) {
                marginX1 = marginX1 + Math.abs(marginX2);
                maskMarginX = Math.abs(marginX2);
                marginX2 = 0f;

            } else {
                marginX2 = marginX2 + Math.abs(marginX1);
                maskMarginX = Math.abs(marginX1);
                marginX1 = 0f;
            }
        }


        if (marginY1 < 0f && marginY2 < 0f) {
            extraHeight = (int) Math.abs(Math.min(marginY1, marginY2));
            if (marginY1 < marginY2) {
                maskMarginY = Math.abs(marginY1);
                marginY2 = Math.abs(marginY1) - Math.abs(marginY2);
                marginY1 = 0f;
            } else {
                maskMarginY = Math.abs(marginY2);
                marginY1 = Math.abs(marginY2) - Math.abs(marginY1);
                marginY2 = 0f;
            }
        } else if (marginY1 > 0f && marginY2 > 0f) {
            extraHeight = (int) Math.max(marginY1, marginY2);
        } else {
            extraHeight = (int) (Math.abs(marginY1) + Math.abs(marginY2));
            if (marginY1 > 0f) {
                marginY1 = marginY1 + Math.abs(marginY2);
                maskMarginY = Math.abs(marginY2);
                marginY2 = 0f;
            } else {
                marginY2 = marginY2 + Math.abs(marginY1);
                maskMarginY = Math.abs(marginY1);
                marginY1 = 0f;
            }
        }

        Bitmap resultFrame = Bitmap.createBitmap(getMaxWidth() + extraWidth, getMaxHeight() + extraHeight, Bitmap.Config.ARGB_8888);
        Canvas resultCanvas = new Canvas(resultFrame);

        // Primary first, then secondary, then mask, the same stacking as onDraw.
        resultCanvas.drawBitmap(stroke1.bitmap, marginX1, marginY1, paint);

        resultCanvas.drawBitmap(stroke2.bitmap, marginX2, marginY2, paint);

        resultCanvas.drawBitmap(mask.bitmap, maskMarginX, maskMarginY, paint);

        return resultFrame;
    }


    @Nullable
    public Bitmap getSSResultedImage() {
        if (stroke1 != null && mask != null) {
            Bitmap resultFrame = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(resultFrame);
            draw(resultCanvas);

            Log.d("StrokeView", "getSSResultedImage: size: " + resultFrame.getWidth() + "," + resultFrame.getHeight());

            // bounds of the visible content: x, y, width, height
            int[] temp = e0.f(resultFrame);

            resultFrame = Bitmap.createBitmap(resultFrame, temp[0], temp[1], temp[2], temp[3]);
            return resultFrame;
        }


        return null;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, 0f, 0f, paint);
        }

        if (stroke1 != null && stroke1.bitmap != null) {
            float strokeWidth = processModel.primaryLayer.strokeWidth;
            if (stroke1.bitmap != null) {
                stroke1.drawMatrix.set(stroke1.transform);
                stroke1.drawMatrix.postTranslate(-strokeWidth / 2f, -strokeWidth / 2f);
                canvas.drawBitmap(stroke1.bitmap, stroke1.drawMatrix, paint);
            }
            stroke1.transform.getValues(stroke1Values);
        }



        if (stroke2 != null && stroke2.bitmap != null) {
            float strokeWidth = processModel.secondaryLayer.strokeWidth;
            if (stroke2.bitmap != null) {
                stroke2.drawMatrix.set(stroke2.transform);
                stroke2.drawMatrix.postTranslate(-strokeWidth / 2f, -strokeWidth / 2f);
                canvas.drawBitmap(stroke2.bitmap, stroke2.drawMatrix, paint);
            }
            stroke2.transform.getValues(stroke2Values);
        }


        if (mask != null && mask.bitmap != null) {
            // The mask is positioned only by its own transform, not by offsetX/offsetY.
            canvas.drawBitmap(mask.bitmap, mask.transform, paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("StrokeView", "onSizeChanged: view dimens: (" + w + " , " + h + ")");
        setCurrentFocus(DEFAULT_FOCUS);
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        if (mask == null || stroke1 == null || stroke2 == null)
            return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                touchState = 1;
                touchPoint.set(event.getX(), event.getY());

                stroke1.savedTransform.set(stroke1.transform);
                stroke1.touchPoint.set(event.getX(), event.getY());
                stroke1.scale = 1f;

                stroke2.savedTransform.set(stroke2.transform);
                stroke2.touchPoint.set(event.getX(), event.getY());
                stroke2.scale = 1f;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // A second finger lifting ends the drag, so the remaining finger no longer moves
                // the layer.
                touchState = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchState != 1) {
                    break;
                } else {
                    if (currentFocus == PRIMARY_STROKE)
                        transformStroke1(event);
                    else if (currentFocus == SECONDARY_STROKE)
                        transformStroke2(event);
                    else {
                        transformStroke1(event);
                        transformStroke2(event);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                touchState = 0;
                performClick();

                processModel.addUndo(getM1(), getM2());


                break;
            }
        }

        invalidate();
        return true;
    }


    public void setBackgroundBitmap(final Bitmap bitmap) {
        // The work is queued with post, so it runs on the UI thread after this method returns.
        post(new BackgroundTask(8, this, bitmap));
    }

    /**
     * Keeps the processor's mode in step with the focus whenever a processor is present, then
     * redraws.
     */
    public void setCurrentFocus(int i) {
        currentFocus = i;
        if (processModel != null)
            processModel.mode = currentFocus;

        invalidate();
    }

    public int getCurrentFocus() {
        return currentFocus;
    }

    /**
     * Does not copy the current focus into the processor's mode. onDraw, the result methods and
     * ACTION_UP all use the processor, so set it before the strokes are used.
     */
    public void setStrokeProcessModel(StrokeProcessor processor) {
        processModel = processor;
    }

    /**
     * Read on each move, so changing it mid-drag applies from the next move.
     */
    public void setTranslateEnabled(boolean enable) {
        translateEnabled = enable;
    }

    public void setZoomEnabled(boolean enable) {
        zoomEnabled = enable;
    }
}
