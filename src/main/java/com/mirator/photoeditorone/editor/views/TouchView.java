package com.mirator.photoeditorone.editor.views;

import ai.prinolix.background.MaskEdit.ScaleGestureListener;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The editor's preview image: it lays the drawable out by the scale type it was given (through
 * {@link ScaleTypeSwitchMap}), then lets the user pinch to zoom and drag the zoomed image. A new
 * image starts unzoomed.
 */
public class TouchView extends AppCompatImageView {

    /**
     * Zoom is relative to the fitted layout: 1 is the image as its scale type lays it out.
     */
    public float minZoom = 1f;
    public float maxZoom = 3f;
    public int viewWidth;
    public int viewHeight;

    private float currentZoom = 1f;
    private TouchState state = TouchState.NONE;
    private ScaleType fitScaleType;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;

    public TouchView(Context context) {
        this(context, null);
    }

    public TouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fitScaleType has no initialiser, so a scale type set from XML during the super
        // constructor survives. FIT_CENTER applies only when none was set.
        if (fitScaleType == null) {
            fitScaleType = ScaleType.FIT_CENTER;
        }
        // The view always draws through its own matrix. The requested type lives only in
        // fitScaleType.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener(this, 5));
    }

    /** Sets the touch state; the scale listener marks pinches with it. */
    public static void setState(TouchView view, TouchState state) {
        view.state = state;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(ScaleType.MATRIX);
            return;
        }
        fitScaleType = scaleType;
        // The view's own constructor runs before the matrices here exist.
        if (baseMatrix == null) {
            super.setScaleType(ScaleType.MATRIX);
            return;
        }
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // zoomMatrix is still null when the super constructor sets a drawable.
        if (zoomMatrix != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImageToView();
    }

    /** Back to the unzoomed layout. */
    public void resetZoom() {
        currentZoom = 1f;
        zoomMatrix.reset();
        fitImageToView();
    }

    /**
     * Scales the image by deltaScale around the focus point. The zoom stays within minZoom and
     * maxZoom, or within three quarters of minZoom and five quarters of maxZoom while a pinch is
     * stretching past them.
     */
    public void zoomImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        // With minZoom 1 and maxZoom 3, a stretching pinch may go from 0.75 to 3.75.
        float lowerScale = stretchImageToSuper ? minZoom * 0.75f : minZoom;
        float upperScale = stretchImageToSuper ? maxZoom * 1.25f : maxZoom;
        float origZoom = currentZoom;
        currentZoom *= (float) deltaScale;
        if (currentZoom > upperScale) {
            currentZoom = upperScale;
        } else if (currentZoom < lowerScale) {
            currentZoom = lowerScale;
        }
        // This is the factor left after clamping. From zoom 2.8, a deltaScale of 1.5 would reach
        // 4.2, which is clamped to 3, so delta is about 1.07.
        float delta = currentZoom / origZoom;
        zoomMatrix.postScale(delta, delta, focusX, focusY);
        fixTranslation();
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so a state its listener sets applies to this same
        // event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                // Only from NONE, so a state set by the scale listener is not overwritten.
                if (state == TouchState.NONE) {
                    state = TouchState.DRAG;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == TouchState.DRAG && currentZoom > 1f) {
                    zoomMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    fixTranslation();
                    applyMatrix();
                }
                // Updated even when not dragging, so a later drag does not jump.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // A lifted second finger also ends the drag. The remaining finger moves nothing until
            // the next ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                state = TouchState.NONE;
                break;
            default:
                break;
        }
        return true;
    }

    /** Lays the drawable out in the view by the scale type the view was given. */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            applyMatrix();
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        // For a 2000x1000 image in a 1000x1000 view, scaleX is 0.5 and scaleY is 1. FIT_CENTER
        // takes 0.5, and CENTER_CROP takes 1.
        float scaleX = viewWidth / drawableWidth;
        float scaleY = viewHeight / drawableHeight;
        switch (ScaleTypeSwitchMap.$SwitchMap$android$widget$ImageView$ScaleType[fitScaleType.ordinal()]) {
            case 1: // CENTER
                scaleX = scaleY = 1f;
                break;
            case 2: // CENTER_CROP
                scaleX = scaleY = Math.max(scaleX, scaleY);
                break;
            case 3: // CENTER_INSIDE
                scaleX = scaleY = Math.min(1f, Math.min(scaleX, scaleY));
                break;
            case 7: // FIT_XY
                break;
            default: // FIT_CENTER, FIT_START, FIT_END
                scaleX = scaleY = Math.min(scaleX, scaleY);
                break;
        }
        // Negative when the image overflows. CENTER_CROP above leaves -1000 across, and centring
        // shifts the image by -500.
        float redundantX = viewWidth - scaleX * drawableWidth;
        float redundantY = viewHeight - scaleY * drawableHeight;
        int key = ScaleTypeSwitchMap.$SwitchMap$android$widget$ImageView$ScaleType[fitScaleType.ordinal()];
        // Key 5 pins the image to the left and top edges, key 6 to the right and bottom. Every
        // other key centres it.
        float offsetX = key == 5 ? 0f : key == 6 ? redundantX : redundantX / 2f;
        float offsetY = key == 5 ? 0f : key == 6 ? redundantY : redundantY / 2f;
        baseMatrix.setScale(scaleX, scaleY);
        baseMatrix.postTranslate(offsetX, offsetY);
        applyMatrix();
    }

    /** Keeps a zoomed image covering the view: it cannot be dragged past its own edges. */
    private void fixTranslation() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        // For a 1000-wide view at zoom 2, the shift stays between -1000 and 0.
        float zoomedWidth = viewWidth * currentZoom;
        float zoomedHeight = viewHeight * currentZoom;
        float fixX = fixTrans(transX, viewWidth, zoomedWidth);
        float fixY = fixTrans(transY, viewHeight, zoomedHeight);
        if (fixX != 0f || fixY != 0f) {
            zoomMatrix.postTranslate(fixX, fixY);
        }
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        // Smaller content stays inside the view. At zoom 0.75 in a 1000-wide view, the shift stays
        // within 0..250.
        if (contentSize <= viewSize) {
            minTrans = 0f;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0f;
        }
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > maxTrans) {
            return maxTrans - trans;
        }
        return 0f;
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // The zoom applies after the fit, so focus points are in view pixels.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
