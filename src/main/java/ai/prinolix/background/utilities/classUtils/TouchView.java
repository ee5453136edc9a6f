package ai.prinolix.background.utilities.classUtils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import ai.prinolix.background.MaskEdit.ScaleGestureListener;

/**
 * An image view that zooms its picture with a pinch (ScaleGestureListener kind 1). The zoom may go
 * past minZoom and maxZoom while the fingers are down; on release it animates back to the nearest
 * limit around the view centre (ZoomAnimation).
 */
public class TouchView extends AppCompatImageView {

    public final Matrix zoomMatrix = new Matrix();
    public float currentZoom = 1.0f;
    public float minZoom = 1.0f;
    public float maxZoom = 3.0f;
    /** How far past the limits a pinch may go before release. */
    public float superMinZoom = 0.75f;
    public float superMaxZoom = 3.75f;
    public float viewWidth;
    public float viewHeight;
    public TouchMode state = TouchMode.NONE;
    public final ScaleGestureDetector scaleDetector;

    public TouchView(Context context) {
        this(context, null);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener(this));
    }

    public static void setState(TouchView view, TouchMode state) {
        view.state = state;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // These stay zero until the first layout pass.
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // Every event is handed to the scale detector and consumed, so a pinch is seen from its
        // first finger on. Single-finger touches do nothing here.
        scaleDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Multiplies the zoom by deltaScale around (focusX, focusY). With stretchToSuper the zoom may
     * reach the super limits, otherwise it stops at minZoom and maxZoom.
     */
    public void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchToSuper) {
        float lower = stretchToSuper ? superMinZoom : minZoom;
        float upper = stretchToSuper ? superMaxZoom : maxZoom;
        float origZoom = currentZoom;
        // When the zoom is clamped, deltaScale is recomputed so the matrix scales only as far as
        // the limit. Example: zoom 2.8 times a delta of 1.2 gives 3.36. With maxZoom 3, the matrix
        // is scaled by 3 / 2.8 ≈ 1.071 instead.
        currentZoom *= (float) deltaScale;
        if (currentZoom > upper) {
            currentZoom = upper;
            deltaScale = upper / origZoom;
        } else if (currentZoom < lower) {
            currentZoom = lower;
            deltaScale = lower / origZoom;
        }
        // postScale builds on the previous matrix, so currentZoom matches the matrix scale only
        // while all zooming goes through here.
        zoomMatrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        setImageMatrix(zoomMatrix);
    }

    public float getCurrentZoom() {
        return currentZoom;
    }
}
