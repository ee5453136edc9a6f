/*
 * One Animator listener whose behaviour is fixed by mode, and the constructor used sets it. The
 * GLView constructor gives mode 0, which acts only when an animation ends; the second constructor
 * gives mode 1, which acts on start and on each repeat. Both Object fields are cast back to
 * whatever types that constructor stored, so mode and field contents must stay paired. Cancel does
 * nothing in either mode.
 */
package ai.prinolix.photoeditor.glengine.view;

import ai.prinolix.photoeditor.glengine.brush.BrushCallback;
import ai.prinolix.photoeditor.glengine.brush.BrushDrawer;
import ai.prinolix.photoeditor.glengine.gestures.GestureTransform;

import android.animation.Animator;

/**
 * Mode 0 handles the end of a GL view visibility animation,
 * mode 1 drives a progress drawable's ring animation.
 */
public final class GLViewAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    public final Object target;
    public final Object lastVisibilityVision;

    public GLViewAnimatorListener(Boolean lastVisibilityVision, GLView glView) {
        mode = 0;
        this.lastVisibilityVision = lastVisibilityVision;
        target = glView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                {
                    Boolean visible = (Boolean) lastVisibilityVision;
                    // Only a stored false acts; null or true leaves the brush alone. It then needs
                    // the view to have a brush listener, which is treated as a BrushDrawer: its
                    // zoom-animating flag is cleared and its gesture transform is unlocked.
                    if (visible != null && !visible) {
                        BrushCallback brushListener = ((GLView) target).getBrushListener();
                        if (brushListener != null) {
                            BrushDrawer brushDrawer = (BrushDrawer) brushListener;
                            brushDrawer.setZoomAnimating(false);
                            ((GestureTransform) brushDrawer.getGestureTransform()).setLocked(false);
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 0:
                break;
            default:
                {
                    androidx.swiperefreshlayout.widget.c drawable = (androidx.swiperefreshlayout.widget.c) target;
                    androidx.swiperefreshlayout.widget.b ring = (androidx.swiperefreshlayout.widget.b) lastVisibilityVision;
                    // Called with 1.0 and the ring before the ring's fields are copied below, so
                    // the call sees the values from the cycle that just finished.
                    drawable.a(1.0F, ring, true);
                    ring.k = ring.e;
                    ring.l = ring.f;
                    ring.m = ring.g;
                    // Advances ring.j cyclically through ring.i and stores that entry in ring.s.
                    // For example, with j at 2 and three entries, the next index is 3 % 3 = 0.
                    int nextIndex = ring.j + 1;
                    int[] colors = ring.i;
                    ring.s = colors[ring.j = nextIndex % colors.length];
                    // When drawable.e is set, it is cleared, the animator restarts with a 1332 ms
                    // duration and ring.n is cleared. Otherwise drawable.d grows by one per
                    // repeat; onAnimationStart resets it to zero.
                    if (drawable.e) {
                        drawable.e = false;
                        animator.cancel();
                        animator.setDuration(1332L);
                        animator.start();
                        if (ring.n) {
                            ring.n = false;
                        }
                        break;
                    }
                    drawable.d += 1.0F;
                    break;
                }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                break;
            default:
                ((androidx.swiperefreshlayout.widget.c) target).d = 0.0F;
                break;
        }
    }

    public GLViewAnimatorListener(androidx.swiperefreshlayout.widget.c drawable, androidx.swiperefreshlayout.widget.b ring) {
        mode = 1;
        target = drawable;
        lastVisibilityVision = ring;
    }
}
