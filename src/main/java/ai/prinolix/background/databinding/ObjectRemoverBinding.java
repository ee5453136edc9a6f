/*
 * Gives typed access to the activity_home_news views: an ad background container, a native ad
 * holder, two cards, a toolbar, a linear container and the binding of an included image selection
 * card. The factories build the concrete subclass through ViewDataBinding, which sets the final
 * fields once. Unlike the view fields, imageSelectionCard is itself a binding with its own views
 * and pending state.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public abstract class ObjectRemoverBinding extends ViewDataBinding {

    public final ConstraintLayout bgAdHolder;

    /**
     * A nested binding for an included layout, not a view; its root sits inside linearContainer.
     */
    public final CameraGalleryBaseBinding imageSelectionCard;

    public final LinearLayout linearContainer;

    public final FrameLayout nativeAdHolder;

    public final MaterialCardView objectRemoverWrapper;

    public final MaterialCardView premiumBtn;

    public final MaterialToolbar toolbar;

    public ObjectRemoverBinding(Object _bindingComponent, View _root, ConstraintLayout bgAdHolder, CameraGalleryBaseBinding imageSelectionCard, LinearLayout linearContainer, FrameLayout nativeAdHolder, MaterialCardView objectRemoverWrapper, MaterialCardView premiumBtn, MaterialToolbar toolbar) {
        // The 1 reserves one observed local field, which the subclass uses for the included
        // binding as field 0.
        super(_bindingComponent, _root, 1);
        this.bgAdHolder = bgAdHolder;
        this.imageSelectionCard = imageSelectionCard;
        this.linearContainer = linearContainer;
        this.nativeAdHolder = nativeAdHolder;
        this.objectRemoverWrapper = objectRemoverWrapper;
        this.premiumBtn = premiumBtn;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ObjectRemoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_news, root, attachToRoot, null);
    }

    @NonNull
    public static ObjectRemoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ObjectRemoverBinding bind(@NonNull View view) {
        // The cast holds only for a view from activity_home_news.
        return ((ObjectRemoverBinding) ViewDataBinding.bind(null, view, R.layout.activity_home_news));
    }
}
