package ai.prinolix.background.databinding;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.photoeditorone.editor.ui.view.CustomGLTextureView;

import java.util.Collections;

/**
 * The fields serve one of two roles, depending on which constructor built the instance. They
 * either hold a layer's transform animations or the views of the adjust screen, so every field is
 * typed Object and cast at each use. Calling matrix methods on a view-backed instance throws
 * ClassCastException.
 */
public final class AdjustCompareBinding {

    public final Object transformMatrix;
    public Object anchorPoint, position,scale, rotation, skew, skewAxis, opacity, startOpacity;
    public Object endOpacity;
    public final Object skewMatrix;
    public final Object rotationMatrix;
    public final Object scaleRotationMatrix;
    public final Object matrixValues;


    /**
     * Each property stays null when the transform leaves it out. The three helper matrices and the
     * 9-value array exist only when skew is present at construction, because only the skew step in
     * getMatrix uses them.
     */
    public AdjustCompareBinding(com.airbnb.lottie.model.animatable.d transform) {
        super();
        transformMatrix = new Matrix();

        anchorPoint = transform.a == null ? null : transform.a.a();
        position = transform.b == null ? null : transform.b.a();
        scale = transform.c == null ? null : transform.c.a();
        rotation = transform.d == null ? null : transform.d.a();
        skew = transform.f == null ? null : ((com.airbnb.lottie.animation.keyframe.h) transform.f.a());
        // These fields are final, so both branches must assign all four.
        if (skew != null) {
            this.rotationMatrix = new Matrix();
            this.skewMatrix = new Matrix();
            this.scaleRotationMatrix = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.rotationMatrix = null;
            this.skewMatrix = null;
            this.scaleRotationMatrix = null;
            this.matrixValues = null;
        }
        skewAxis = transform.g == null ? null : ((com.airbnb.lottie.animation.keyframe.h) transform.g.a());
        // opacity has no else branch. If the transform leaves it out, it keeps its default of
        // null.
        if (transform.e != null) {
            opacity = transform.e.a();
        }
        if (transform.h != null) {
            startOpacity = transform.h.a();
        } else {
            startOpacity = null;
        }
        if (transform.i != null) {
            endOpacity = transform.i.a();
        } else {
            endOpacity = null;
        }
    }

    /**
     * Every property is passed to the layer in this order, including ones that are null.
     */
    public final void addAnimationsToLayer(com.airbnb.lottie.model.layer.b baseLayer) {
        baseLayer.g((com.airbnb.lottie.animation.keyframe.d)opacity);
        baseLayer.g((com.airbnb.lottie.animation.keyframe.d)startOpacity);
        baseLayer.g((com.airbnb.lottie.animation.keyframe.d)endOpacity);
        baseLayer.g((com.airbnb.lottie.animation.keyframe.d)anchorPoint);
        baseLayer.g((com.airbnb.lottie.animation.keyframe.d)position);
        baseLayer.g((com.airbnb.lottie.animation.keyframe.d)scale);
        baseLayer.g((com.airbnb.lottie.animation.keyframe.d)rotation);
        baseLayer.g((com.airbnb.lottie.animation.keyframe.h)skew);
        baseLayer.g((com.airbnb.lottie.animation.keyframe.h)skewAxis);
    }

    /**
     * The null checks limit the listener to animations that exist.
     */
    public final void addListener(com.airbnb.lottie.animation.keyframe.a listener) {
        if ((com.airbnb.lottie.animation.keyframe.d)opacity != null) {
            ((com.airbnb.lottie.animation.keyframe.d)opacity).a(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.d)startOpacity != null) {
            ((com.airbnb.lottie.animation.keyframe.d)startOpacity).a(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.d)endOpacity != null) {
            ((com.airbnb.lottie.animation.keyframe.d)endOpacity).a(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.d)anchorPoint != null) {
            ((com.airbnb.lottie.animation.keyframe.d)anchorPoint).a(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.d)position != null) {
            ((com.airbnb.lottie.animation.keyframe.d)position).a(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.d)scale != null) {
            ((com.airbnb.lottie.animation.keyframe.d)scale).a(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.d)rotation != null) {
            ((com.airbnb.lottie.animation.keyframe.d)rotation).a(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.h)skew != null) {
            ((com.airbnb.lottie.animation.keyframe.h)skew).a(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.h)skewAxis != null) {
            ((com.airbnb.lottie.animation.keyframe.h)skewAxis).a(listener);
        }
    }

    /**
     * Returns true only when leafProperty names one of these transform properties. A missing
     * property is created as a fixed-value holder with a default start: an empty PointF for anchor
     * and position, 0 for rotation, 100 for opacity. An existing one gets the callback through k.
     */
    public final boolean setValueCallback(androidx.work.i0 callback, Object leafProperty) {
        if (leafProperty == com.airbnb.lottie.a0.f) {
            if (anchorPoint == null) {
                anchorPoint = new com.airbnb.lottie.animation.keyframe.r(callback, new PointF());
            } else {
                ((com.airbnb.lottie.animation.keyframe.d)anchorPoint).k(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.a0.g) {
            if (position == null) {
                position = new com.airbnb.lottie.animation.keyframe.r(callback, new PointF());
            } else {
                ((com.airbnb.lottie.animation.keyframe.d)position).k(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.a0.h && ((com.airbnb.lottie.animation.keyframe.d)position instanceof com.airbnb.lottie.animation.keyframe.o)) {
            com.airbnb.lottie.animation.keyframe.o combined = ((com.airbnb.lottie.animation.keyframe.o)(com.airbnb.lottie.animation.keyframe.d)position);
            androidx.work.i0 oldXCallback = combined.m;
            // The old callback's back-reference is cleared before the new one is linked, so only
            // one callback points at this position. A null callback just empties the slot.
            if (oldXCallback != null) {
                oldXCallback.c = null;
            }
            combined.m = callback;
            if (callback != null) {
                callback.c = combined;
            }
        } else if (leafProperty == com.airbnb.lottie.a0.i && ((com.airbnb.lottie.animation.keyframe.d)position instanceof com.airbnb.lottie.animation.keyframe.o)) {
            com.airbnb.lottie.animation.keyframe.o combined = ((com.airbnb.lottie.animation.keyframe.o)(com.airbnb.lottie.animation.keyframe.d)position);
            androidx.work.i0 oldYCallback = combined.n;
            if (oldYCallback != null) {
                oldYCallback.c = null;
            }
            combined.n = callback;
            if (callback != null) {
                callback.c = combined;
            }
        } else if (leafProperty == com.airbnb.lottie.a0.o) {
            if (scale == null) {
                scale = new com.airbnb.lottie.animation.keyframe.r(callback, new com.airbnb.lottie.value.c());
            } else {
                ((com.airbnb.lottie.animation.keyframe.d)scale).k(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.a0.p) {
            if (rotation == null) {
                rotation = new com.airbnb.lottie.animation.keyframe.r(callback, 0.0F);
            } else {
                ((com.airbnb.lottie.animation.keyframe.d)rotation).k(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.a0.c) {
            if (opacity == null) {
                // Opacity boxes 100 as an Integer, while start and end opacity box 100F as a
                // Float.
                opacity = new com.airbnb.lottie.animation.keyframe.r(callback, 100);
            } else {
                ((com.airbnb.lottie.animation.keyframe.d)opacity).k(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.a0.C) {
            if (startOpacity == null) {
                startOpacity = new com.airbnb.lottie.animation.keyframe.r(callback, 100F);
            } else {
                ((com.airbnb.lottie.animation.keyframe.d)startOpacity).k(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.a0.D) {
            if (endOpacity == null) {
                endOpacity = new com.airbnb.lottie.animation.keyframe.r(callback, 100F);
            } else {
                ((com.airbnb.lottie.animation.keyframe.d)endOpacity).k(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.a0.q) {
            // A missing skew is created with a single 0 value so the callback has something to
            // override. Unlike the other branches, k is called on both new and existing skew.
            if (skew == null) {
                skew = new com.airbnb.lottie.animation.keyframe.h(Collections.singletonList(new com.airbnb.lottie.value.a(0.0f)));
            }
            ((com.airbnb.lottie.animation.keyframe.h)skew).k(callback);
        } else if (leafProperty == com.airbnb.lottie.a0.r) {
            if (skewAxis == null) {
                skewAxis = new com.airbnb.lottie.animation.keyframe.h(Collections.singletonList(new com.airbnb.lottie.value.a(0.0f)));
            }
            ((com.airbnb.lottie.animation.keyframe.h)skewAxis).k(callback);
        } else {
            return false;
        }
        return true;
    }

    public final void resetMatrixValues() {
        // All 9 entries are zeroed so each matrix built in getMatrix starts clean. matrixValues is
        // non-null only when skew was present at construction.
        for (int index = 0; index < 9; ++index) {
            ((float[])(float[])matrixValues)[index] = 0.0f;
        }
    }

    /**
     * The steps are pre-concatenated, so a point is mapped in reverse order: shifted by -anchor,
     * scaled, skewed, rotated, then moved to position. For example, with anchor (10,10), scale 2
     * and position (100,0), the point (11,10) goes to (1,0), then (2,0), then (102,0). The shared
     * transformMatrix is returned, so it is only valid until the next call.
     */
    public final Matrix getMatrix() {
        Matrix matrix = ((Matrix)transformMatrix);
        matrix.reset();
        com.airbnb.lottie.animation.keyframe.d position = (com.airbnb.lottie.animation.keyframe.d)this.position;
        PointF positionPoint;
        // Zero offsets are skipped, since they leave the matrix unchanged.
        if (position != null && ((positionPoint = (PointF)position.f()) != null) && ((positionPoint.x != 0.0F) || (positionPoint.y != 0.0F))) {
            matrix.preTranslate(positionPoint.x, positionPoint.y);
        }

        com.airbnb.lottie.animation.keyframe.d rotation = (com.airbnb.lottie.animation.keyframe.d)this.rotation;
        float ang;
        if (rotation != null) {
            // A fixed-value rotation holds a Float. For any other type, the angle is read through
            // l().
            if (rotation instanceof com.airbnb.lottie.animation.keyframe.r) {
                ang = (Float)(rotation.f());
            } else {
                ang = ((float)((com.airbnb.lottie.animation.keyframe.h)(com.airbnb.lottie.animation.keyframe.h)rotation).l());
            }
            if (ang != 0.0F) {
                matrix.preRotate(ang);
            }
        }

        com.airbnb.lottie.animation.keyframe.h skew = (com.airbnb.lottie.animation.keyframe.h)this.skew;
        if (skew != null) {
            com.airbnb.lottie.animation.keyframe.h skewAngle = (com.airbnb.lottie.animation.keyframe.h)skewAxis;
            // The skew direction is 90 minus the axis angle. With no axis, cos is 0 and sin is 1,
            // the same as an axis of 0.
            float cosAngle = skewAngle == null ? 0.0F : (float)Math.cos(Math.toRadians(-skewAngle.l() + 90.0F));
            float sinAngle = skewAngle == null ? 1.0F : (float)Math.sin(Math.toRadians(-skewAngle.l() + 90.0F));
            // The skew amount is the tangent of the skew angle. For example, 45 degrees gives 1,
            // so y grows by x along the axis; near 90 degrees the value grows without bound.
            float maxSkew = (float)Math.tan(Math.toRadians(skew.l()));
            this.resetMatrixValues();
            float[] floatArr = (float[])matrixValues;
            // Values are row-major. Entries 0 and 1 form the first row, 3 and 4 the second, and 8
            // is the homogeneous term; the rest stay 0 from the reset.
            floatArr[0] = cosAngle;
            floatArr[1] = sinAngle;
            floatArr[3] = -sinAngle;
            floatArr[4] = cosAngle;
            floatArr[8] = 1.0F;
            Matrix rotationMatrix = ((Matrix)this.rotationMatrix);
            rotationMatrix.setValues(floatArr);
            this.resetMatrixValues();
            floatArr[0] = 1.0F;
            floatArr[3] = maxSkew;
            floatArr[4] = 1.0F;
            floatArr[8] = 1.0F;
            Matrix skewMatrixRef = ((Matrix)this.skewMatrix);
            skewMatrixRef.setValues(floatArr);
            this.resetMatrixValues();
            floatArr[0] = cosAngle;
            floatArr[1] = -sinAngle;
            floatArr[3] = sinAngle;
            floatArr[4] = cosAngle;
            floatArr[8] = 1.0F;
            Matrix scaleRotationMatrix = ((Matrix)this.scaleRotationMatrix);
            scaleRotationMatrix.setValues(floatArr);
            // The skew is composed as rotate-back × skew × rotate. A point is turned so the skew
            // axis lies along x, skewed, and then turned back.
            skewMatrixRef.preConcat(rotationMatrix);
            scaleRotationMatrix.preConcat(skewMatrixRef);
            matrix.preConcat(scaleRotationMatrix);
        }

        com.airbnb.lottie.animation.keyframe.d scaleRef = (com.airbnb.lottie.animation.keyframe.d)this.scale;
        if (scaleRef != null) {
            com.airbnb.lottie.value.c scaleValue = (com.airbnb.lottie.value.c)scaleRef.f();
            // A scale of exactly 1 on both axes is skipped. Unlike position, scale's value is
            // assumed to be non-null here.
            if (scaleValue.a != 1.0F || scaleValue.b != 1.0F) {
                matrix.preScale(scaleValue.a, scaleValue.b);
            }
        }

        com.airbnb.lottie.animation.keyframe.d anchorPoint = (com.airbnb.lottie.animation.keyframe.d)this.anchorPoint;
        PointF anchorValue;
        if (anchorPoint != null && ((anchorValue = (PointF)anchorPoint.f()) != null) && (((anchorValue.x != 0.0F) || (anchorValue.y != 0.0F)))) {
            matrix.preTranslate(-anchorValue.x, -anchorValue.y);
        }

        return (Matrix)transformMatrix;
    }

    /**
     * Moves part of the way toward the full transform by ratio. Position is scaled linearly,
     * rotation is scaled linearly around the anchor, and scale is raised to the power ratio. With
     * ratio 0.5, position (100,0) becomes (50,0), rotation 90 becomes 45, and scale 4 becomes 2.
     * Skew and the anchor offset are not applied, and rotation must hold a Float.
     */
    public final Matrix getMatrixForRatio(float ratio) {
        com.airbnb.lottie.animation.keyframe.d position = (com.airbnb.lottie.animation.keyframe.d)this.position;
        PointF positionPoint = position == null ? null : (PointF)((com.airbnb.lottie.animation.keyframe.d)position).f();
        com.airbnb.lottie.animation.keyframe.d scale = (com.airbnb.lottie.animation.keyframe.d)this.scale;
        com.airbnb.lottie.value.c scaleValue = scale == null ? null : (com.airbnb.lottie.value.c)((com.airbnb.lottie.animation.keyframe.d)scale).f();
        Matrix matrix = (Matrix)transformMatrix;
        matrix.reset();
        if (positionPoint != null) {
            matrix.preTranslate(positionPoint.x * ratio, positionPoint.y * ratio);
        }

        if (scaleValue != null) {
            double scaleX = (double)scaleValue.a;
            double piRad = (double)ratio;
            // Raising to a power makes the scale grow geometrically: half of a scale of 4 gives 2,
            // not 2.5. A ratio of 0 always gives 1.
            matrix.preScale((float)Math.pow(scaleX, piRad), (float)Math.pow((double)scaleValue.b, piRad));
        }

        com.airbnb.lottie.animation.keyframe.d rotation = (com.airbnb.lottie.animation.keyframe.d)this.rotation;
        if (rotation != null) {
            float rot = (Float)rotation.f();
            com.airbnb.lottie.animation.keyframe.d anchor = (com.airbnb.lottie.animation.keyframe.d)this.anchorPoint;
            PointF anchorPoint = anchor == null ? null : (PointF)anchor.f();
            matrix.preRotate(rot * ratio, anchorPoint == null ? 0.0F : (float)anchorPoint.x, anchorPoint == null ? 0.0F : (float)anchorPoint.y);
        }

        return matrix;
    }

    // The same fields also hold the views of the adjust screen layout.
    public AdjustCompareBinding(CoordinatorLayout rootLayout, RecyclerView bottom_rv, ConstraintLayout belowMediumShow_layout, ProgressBar progressBar, ConstraintLayout top_layout, ConstraintLayout bottom_layout, ConstraintLayout rightLayout, ConstraintLayout leftLayout, AppCompatImageView revertWholeImg_adjust, CustomGLTextureView wall_opt_imageView, androidx.constraintlayout.widget.Guideline verticalGuide, com.google.android.material.slider.Slider revertWholeImg_slider_adjust, AppCompatTextView slider_text, CoordinatorLayout root) {
        // The field names do not describe these views. For example, transformMatrix holds the root
        // CoordinatorLayout and rotationMatrix holds root.
        this.transformMatrix = rootLayout;
        this.skewMatrix = bottom_rv;
        this.scaleRotationMatrix = belowMediumShow_layout;
        this.rotation = progressBar;
        this.matrixValues = top_layout;
        this.anchorPoint = bottom_layout;
        this.position = rightLayout;
        this.scale = leftLayout;
        this.opacity = revertWholeImg_adjust;
        this.skew = wall_opt_imageView;
        this.skewAxis = verticalGuide;
        this.startOpacity = revertWholeImg_slider_adjust;
        this.endOpacity = slider_text;
        this.rotationMatrix = root;
    }
}
