/*
 * Declares the abstract binding base for recent items: a thumbnail view and a recent model field,
 * with setRecent left to subclasses such as ItemCurveStartBinding.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.custom.data.models.RecentBO;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class RecentItemLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public RecentBO mRecent;

    @NonNull
    public final ShapeableImageView thumbnail;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecentItemLayoutBinding(Object _bindingComponent, View _root,
                                ShapeableImageView thumbnail) {
        // No local observable fields are tracked, so subclasses drive rebinds themselves through
        // dirty flags.
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
    }

    public abstract void setRecent(@Nullable RecentBO recent);
}
