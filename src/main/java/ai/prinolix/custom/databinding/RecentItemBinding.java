/*
 * Abstract binding for a recent item. It holds the thumbnail view and a mutable recent value,
 * which subclasses set and rebind through setRecent.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.custom.data.models.RecentBO;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class RecentItemBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    public final ShapeableImageView thumbImage;

    public RecentBO recent;

    public RecentItemBinding(Object _bindingComponent, View _root,
                             ShapeableImageView thumbImage) {
        super(_bindingComponent, _root, 0);
        this.thumbImage = thumbImage;
    }

    /**
     * ItemRecentBinding's version stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setRecent(RecentBO recent);
}
