/*
 * Holds a layer's animated transform and turns its current values into an android.graphics.Matrix,
 * or, when built by the second constructor, holds the views of an adjust screen in the same
 * fields. From a transform, the first constructor creates one keyframe animation per property.
 * addAnimationsToLayer and addListener then hook those animations into a layer and a listener, and
 * setValueCallback replaces or creates animations for overridden properties. getMatrix and
 * getMatrixForRatio read the current values into the one shared transformMatrix, and getMatrix
 * also reuses the skew helper matrices and the shared 9-value array.
 */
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

public final class AdjustCompareBinding {

    /**
     * Shared result of both matrix methods: each call resets it and returns this same instance, so
     * a later call of either method overwrites what an earlier caller still holds.
     */
    public final Object transformMatrix;
    /**
     * Keyframe animations typed as Object; a property absent from the transform stays null until
     * setValueCallback creates an animation for it.
     */
    public Object anchorPoint, position,scale, rotation, skew, skewAxis, opacity, startOpacity;
    public Object endOpacity;
    /**
     * Helper matrices and value array for the skew step of getMatrix; they are refilled on each
     * call rather than reallocated.
     */
    public final Object skewMatrix;
    public final Object rotationMatrix;
    public final Object scaleRotationMatrix;
    public final Object matrixValues;


    /**
     * Each property stays null when the transform leaves it out. The three helper matrices and the
     * 9-value array are always created, because only the skew step in getMatrix uses them and skew
     * may also be added later through a value callback.
     */
    public AdjustCompareBinding(com.airbnb.lottie.model.animatable.AnimatableTransform transform) {
        super();
        transformMatrix = new Matrix();

        anchorPoint = transform.getAnchorPoint() == null ? null : transform.getAnchorPoint().createAnimation();
        position = transform.getPosition() == null ? null : transform.getPosition().createAnimation();
        scale = transform.getScale() == null ? null : transform.getScale().createAnimation();
        rotation = transform.getRotation() == null ? null : transform.getRotation().createAnimation();
        // The cast fixes skew as a FloatKeyframeAnimation, which getMatrix needs for getFloatValue
        // and which setValueCallback keeps when it creates one.
        skew = transform.getSkew() == null ? null : ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) transform.getSkew().createAnimation());
        if (skew != null) {
            this.rotationMatrix = new Matrix();
            this.skewMatrix = new Matrix();
            this.scaleRotationMatrix = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.rotationMatrix = new Matrix();
            this.skewMatrix = new Matrix();
            this.scaleRotationMatrix = new Matrix();
            this.matrixValues = new float[9];
        }
        // Skew axis angle in degrees, cast the same way; when it is null, getMatrix computes the
        // same cosine and sine as for an axis of 0 degrees.
        skewAxis = transform.getSkewAngle() == null ? null : ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation) transform.getSkewAngle().createAnimation());
        // Unlike the two opacities below, opacity has no else branch; the field keeps its default
        // null when the transform lacks it.
        if (transform.getOpacity() != null) {
            opacity = transform.getOpacity().createAnimation();
        }
        if (transform.getStartOpacity() != null) {
            startOpacity = transform.getStartOpacity().createAnimation();
        } else {
            startOpacity = null;
        }
        if (transform.getEndOpacity() != null) {
            endOpacity = transform.getEndOpacity().createAnimation();
        } else {
            endOpacity = null;
        }
    }

    /**
     * Hands every transform animation to the layer, in this order, so the layer can drive them
     * with its own; animations that setValueCallback creates after this call are not handed over
     * here.
     */
    public final void addAnimationsToLayer(com.airbnb.lottie.model.layer.BaseLayer baseLayer) {
        baseLayer.addAnimation((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)opacity);
        baseLayer.addAnimation((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)startOpacity);
        baseLayer.addAnimation((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)endOpacity);
        baseLayer.addAnimation((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)anchorPoint);
        baseLayer.addAnimation((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)position);
        baseLayer.addAnimation((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)scale);
        baseLayer.addAnimation((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)rotation);
        baseLayer.addAnimation((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)skew);
        baseLayer.addAnimation((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)skewAxis);
    }

    /**
     * Registers the listener on each animation that exists at this moment, so a change in any
     * transform property notifies it; null properties are skipped, and an animation that
     * setValueCallback creates later does not get this listener from this call.
     */
    public final void addListener(com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener listener) {
        if ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)opacity != null) {
            ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)opacity).addUpdateListener(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)startOpacity != null) {
            ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)startOpacity).addUpdateListener(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)endOpacity != null) {
            ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)endOpacity).addUpdateListener(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)anchorPoint != null) {
            ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)anchorPoint).addUpdateListener(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)position != null) {
            ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)position).addUpdateListener(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)scale != null) {
            ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)scale).addUpdateListener(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)rotation != null) {
            ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)rotation).addUpdateListener(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)skew != null) {
            ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)skew).addUpdateListener(listener);
        }
        if ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)skewAxis != null) {
            ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)skewAxis).addUpdateListener(listener);
        }
    }

    /**
     * Routes an override to one property by comparing leafProperty by identity with the
     * LottieProperty constants, and returns true only when a branch took it. A property that
     * already has an animation gets the callback set on it; a missing one gets a new
     * ValueCallbackKeyframeAnimation whose initial value is a new PointF, a new ScaleXY, rotation
     * 0, or opacity 100 (an Integer for opacity, a Float for the start and end opacities).
     */
    public final boolean setValueCallback(com.airbnb.lottie.value.LottieValueCallback callback, Object leafProperty) {
        if (leafProperty == com.airbnb.lottie.LottieProperty.TRANSFORM_ANCHOR_POINT) {
            if (anchorPoint == null) {
                anchorPoint = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, new PointF());
            } else {
                ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)anchorPoint).setValueCallback(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.LottieProperty.TRANSFORM_POSITION) {
            if (position == null) {
                position = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, new PointF());
            } else {
                ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)position).setValueCallback(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.LottieProperty.TRANSFORM_POSITION_X && ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)position instanceof com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation)) {
            com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation combined = ((com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation)(com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)position);
            combined.setXValueCallback(callback);
        } else if (leafProperty == com.airbnb.lottie.LottieProperty.TRANSFORM_POSITION_Y && ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)position instanceof com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation)) {
            com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation combined = ((com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation)(com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)position);
            combined.setYValueCallback(callback);
        } else if (leafProperty == com.airbnb.lottie.LottieProperty.TRANSFORM_SCALE) {
            if (scale == null) {
                scale = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, new com.airbnb.lottie.value.ScaleXY());
            } else {
                ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)scale).setValueCallback(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.LottieProperty.TRANSFORM_ROTATION) {
            if (rotation == null) {
                rotation = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, 0.0F);
            } else {
                ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)rotation).setValueCallback(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.LottieProperty.TRANSFORM_OPACITY) {
            if (opacity == null) {
                opacity = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)opacity).setValueCallback(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.LottieProperty.TRANSFORM_START_OPACITY) {
            if (startOpacity == null) {
                startOpacity = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, 100F);
            } else {
                ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)startOpacity).setValueCallback(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.LottieProperty.TRANSFORM_END_OPACITY) {
            if (endOpacity == null) {
                endOpacity = new com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation(callback, 100F);
            } else {
                ((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)endOpacity).setValueCallback(callback);
            }
        } else if (leafProperty == com.airbnb.lottie.LottieProperty.TRANSFORM_SKEW) {
            // Skew and skew angle differ from the others: a missing one becomes a
            // FloatKeyframeAnimation with a single keyframe at 0 and the callback is then set on
            // it, so the field keeps the float type that getMatrix casts to.
            if (skew == null) {
                skew = new com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation(Collections.singletonList(new com.airbnb.lottie.value.Keyframe<>(0.0f)));
            }
            ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)skew).setValueCallback(callback);
        } else if (leafProperty == com.airbnb.lottie.LottieProperty.TRANSFORM_SKEW_ANGLE) {
            if (skewAxis == null) {
                skewAxis = new com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation(Collections.singletonList(new com.airbnb.lottie.value.Keyframe<>(0.0f)));
            }
            ((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)skewAxis).setValueCallback(callback);
        } else {
            return false;
        }
        return true;
    }

    public final void resetMatrixValues() {
        // All 9 entries are zeroed so each matrix built in getMatrix starts clean. matrixValues is
        // a float array only when the instance was built from a transform.
        for (int index = 0; index < 9; ++index) {
            ((float[])(float[])matrixValues)[index] = 0.0f;
        }
    }

    /**
     * Rebuilds transformMatrix from the current animation values. Each step is a pre operation, so
     * points pass through the steps in reverse of code order: shift by minus the anchor, scale,
     * skew, rotate, then translate to the position. Example: with anchor (50, 50), position (100,
     * 100) and no rotation, skew or scale, the point (50, 50) goes to (0, 0) and then to (100,
     * 100), so scale and rotation pivot on the anchor. Steps whose value is the identity (zero
     * offset, zero angle, scale 1 and 1) are skipped.
     */
    public final Matrix getMatrix() {
        Matrix matrix = ((Matrix)transformMatrix);
        matrix.reset();
        com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation position = (com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)this.position;
        PointF positionPoint;
        if (position != null && ((positionPoint = (PointF)position.getValue()) != null) && ((positionPoint.x != 0.0F) || (positionPoint.y != 0.0F))) {
            matrix.preTranslate(positionPoint.x, positionPoint.y);
        }

        com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation rotation = (com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)this.rotation;
        float ang;
        // An overridden rotation is read as a boxed Float from getValue; a keyframed one is read
        // through getFloatValue.
        if (rotation != null) {
            if (rotation instanceof com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation) {
                ang = (Float)(rotation.getValue());
            } else {
                ang = ((float)((com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)(com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)rotation).getFloatValue());
            }
            if (ang != 0.0F) {
                matrix.preRotate(ang);
            }
        }

        com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation skew = (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)this.skew;
        // Skews along an axis: with c and s the cosine and sine of 90 minus the axis angle, it
        // builds a rotation, a shear that adds tan(skew) times x to y, and the inverse rotation.
        // Example: skew 45 and axis 0 give c = 0, s = 1 and tan = 1; the point (0, 1) becomes (1,
        // 0) after the rotation, (1, 1) after the shear and (-1, 1) after rotating back, which is
        // a horizontal shear.
        if (skew != null) {
            com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation skewAngle = (com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation)skewAxis;
            float cosAngle = skewAngle == null ? 0.0F : (float)Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90.0F));
            float sinAngle = skewAngle == null ? 1.0F : (float)Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90.0F));
            float maxSkew = (float)Math.tan(Math.toRadians(skew.getFloatValue()));
            // The array is cleared before each of the three fills because each fill sets only some
            // entries; without it, the sine left in entry 1 by the rotation fill would end up in
            // the shear matrix. setValues copies the values, so the same array can be refilled for
            // the next matrix.
            this.resetMatrixValues();
            float[] floatArr = (float[])matrixValues;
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
            // Order matters: skewMatrix becomes shear times rotation, then scaleRotationMatrix
            // becomes inverse rotation times that, so points are rotated onto the axis, sheared
            // and rotated back.
            skewMatrixRef.preConcat(rotationMatrix);
            scaleRotationMatrix.preConcat(skewMatrixRef);
            matrix.preConcat(scaleRotationMatrix);
        }

        com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation scaleRef = (com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)this.scale;
        if (scaleRef != null) {
            com.airbnb.lottie.value.ScaleXY scaleValue = (com.airbnb.lottie.value.ScaleXY)scaleRef.getValue();
            if (scaleValue.getScaleX() != 1.0F || scaleValue.getScaleY() != 1.0F) {
                matrix.preScale(scaleValue.getScaleX(), scaleValue.getScaleY());
            }
        }

        com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation anchorPoint = (com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)this.anchorPoint;
        PointF anchorValue;
        if (anchorPoint != null && ((anchorValue = (PointF)anchorPoint.getValue()) != null) && (((anchorValue.x != 0.0F) || (anchorValue.y != 0.0F)))) {
            matrix.preTranslate(-anchorValue.x, -anchorValue.y);
        }

        return (Matrix)transformMatrix;
    }

    /**
     * Builds a partial transform into the same shared matrix: position is multiplied by ratio,
     * each scale factor is raised to the power ratio, and rotation is multiplied by ratio and
     * pivoted on the anchor point. Example with ratio 0.5: position (100, 40) becomes (50, 20),
     * scale 4 becomes 2 and rotation 90 becomes 45; ratio 0 gives the identity and ratio 1 the
     * full values. Skew and the anchor shift from getMatrix are not applied here.
     */
    public final Matrix getMatrixForRatio(float ratio) {
        com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation position = (com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)this.position;
        PointF positionPoint = position == null ? null : (PointF)((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)position).getValue();
        com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation scale = (com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)this.scale;
        com.airbnb.lottie.value.ScaleXY scaleValue = scale == null ? null : (com.airbnb.lottie.value.ScaleXY)((com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)scale).getValue();
        Matrix matrix = (Matrix)transformMatrix;
        matrix.reset();
        if (positionPoint != null) {
            matrix.preTranslate(positionPoint.x * ratio, positionPoint.y * ratio);
        }

        if (scaleValue != null) {
            double scaleX = (double)scaleValue.getScaleX();
            double piRad = (double)ratio;
            matrix.preScale((float)Math.pow(scaleX, piRad), (float)Math.pow((double)scaleValue.getScaleY(), piRad));
        }

        com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation rotation = (com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)this.rotation;
        if (rotation != null) {
            float rot = (Float)rotation.getValue();
            com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation anchor = (com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation)this.anchorPoint;
            PointF anchorPoint = anchor == null ? null : (PointF)anchor.getValue();
            // Rotation is read as a boxed Float whatever the animation type, and pivots on (0, 0)
            // when there is no anchor point.
            matrix.preRotate(rot * ratio, anchorPoint == null ? 0.0F : (float)anchorPoint.x, anchorPoint == null ? 0.0F : (float)anchorPoint.y);
        }

        return matrix;
    }

    // The same fields also hold the views of the adjust screen layout.
    public AdjustCompareBinding(CoordinatorLayout rootLayout, RecyclerView bottom_rv, ConstraintLayout belowMediumShow_layout, ProgressBar progressBar, ConstraintLayout top_layout, ConstraintLayout bottom_layout, ConstraintLayout rightLayout, ConstraintLayout leftLayout, AppCompatImageView revertWholeImg_adjust, CustomGLTextureView wall_opt_imageView, androidx.constraintlayout.widget.Guideline verticalGuide, com.google.android.material.slider.Slider revertWholeImg_slider_adjust, AppCompatTextView slider_text, CoordinatorLayout root) {
        // Fields are filled by parameter position, not by name: rootLayout lands in
        // transformMatrix and root in rotationMatrix, so the matrix methods, which cast these
        // fields to Matrix and float[], cannot run on an instance built this way.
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
