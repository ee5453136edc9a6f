package ai.prinolix.background.utilities.classUtils;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.mirator.photoeditorone.editor.views.TouchState;

/**
 * Animates the zoom of a touch view (this package's TouchView, or the photo editor's) to
 * targetZoom around (focusX, focusY) over 500 ms, one step per animation frame; the view is in its
 * animate-zoom state until it ends.
 */
public final class ZoomAnimation implements Runnable {

    private static final float ZOOM_TIME = 500f;

    public final View view;
    public final float startZoom;
    public final float targetZoom;
    public final float focusX;
    public final float focusY;
    public final boolean stretchImageToSuper;
    public final long startTime;
    private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public ZoomAnimation(TouchView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        // The start zoom is read at creation, not at the first frame.
        this(view, view.currentZoom, targetZoom, focusX, focusY, stretchImageToSuper);
        TouchView.setState(view, TouchMode.ANIMATE_ZOOM);
    }

    public ZoomAnimation(com.mirator.photoeditorone.editor.views.TouchView view, float targetZoom, int focusX, int focusY,
                         boolean stretchImageToSuper) {
        this(view, view.getCurrentZoom(), targetZoom, focusX, focusY, stretchImageToSuper);
        com.mirator.photoeditorone.editor.views.TouchView.setState(view, TouchState.ANIMATE_ZOOM);
    }

    private ZoomAnimation(View view, float startZoom, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        this.view = view;
        this.startZoom = startZoom;
        this.targetZoom = targetZoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.stretchImageToSuper = stretchImageToSuper;
        this.startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void run() {
        // This is the fraction of the 500 ms that has passed, capped at 1 so a late frame lands
        // exactly on targetZoom. Example: at 250 ms, t is 0.5. The accelerate-decelerate curve
        // also gives 0.5 there, so the zoom is halfway.
        float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / ZOOM_TIME);
        float zoom = startZoom + (targetZoom - startZoom) * interpolator.getInterpolation(t);
        if (view instanceof TouchView) {
            TouchView touchView = (TouchView) view;
            // Scaling by the ratio of wanted to current zoom makes each frame land on the absolute
            // interpolated zoom. That way, skipped or clamped frames don't add up.
            touchView.scaleImage(zoom / touchView.currentZoom, focusX, focusY, stretchImageToSuper);
            if (t >= 1f) {
                TouchView.setState(touchView, TouchMode.NONE);
            }
        } else {
            com.mirator.photoeditorone.editor.views.TouchView touchView = (com.mirator.photoeditorone.editor.views.TouchView) view;
            touchView.zoomImage(zoom / touchView.getCurrentZoom(), focusX, focusY, stretchImageToSuper);
            if (t >= 1f) {
                com.mirator.photoeditorone.editor.views.TouchView.setState(touchView, TouchState.NONE);
            }
        }
        // The animation reposts itself for the next frame until t reaches 1.
        if (t < 1f) {
            view.postOnAnimation(this);
        }
    }
}
