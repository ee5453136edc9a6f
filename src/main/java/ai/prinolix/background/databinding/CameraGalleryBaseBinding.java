/*
 * Abstract binding base that holds three ConstraintLayouts from its constructor and registers no
 * observable fields with ViewDataBinding. Two getters hand back existing fields under other names.
 */
package ai.prinolix.background.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CameraGalleryBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cameraButton;
    @NonNull
    public final ConstraintLayout cameraBackground;
    @NonNull
    public final ConstraintLayout galleryButton;
    public CameraGalleryBaseBinding(Object _bindingComponent, View _root, ConstraintLayout cameraButton, ConstraintLayout cameraBackground, ConstraintLayout galleryButton) {
        super(_bindingComponent, _root, 0);
        this.cameraButton = cameraButton;
        this.cameraBackground = cameraBackground;
        this.galleryButton = galleryButton;
    }

    /** The gallery card, under the name the home screen uses. */
    public ConstraintLayout getCardContainer() {
        // Returns the same instance as the galleryButton field, so changes made through either
        // name reach one view.
        return galleryButton;
    }

    /** The camera button, under the name the home screen uses. */
    public ConstraintLayout getCardButton() {
        // Returns the same instance as cameraButton; cameraBackground has no such getter.
        return cameraButton;
    }
}
