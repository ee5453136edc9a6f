/*
 * An abstract binding that holds four views of a media item, fixed at construction: the thumbnail,
 * download icon, selector icon and progress container. It declares no variables and passes 0
 * observed fields to ViewDataBinding.
 */
package ai.prinolix.gallery.databinding;

import android.view.View;

public abstract class MediaItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_ID;

        public final android.widget.ImageView thumbnail;
        public final android.widget.ImageView downloadIcon;
        public final android.widget.ImageView selectorIcon;
        public final android.widget.FrameLayout progressContainer;

    static {
        DEFAULT_ID = 0;
    }

    public MediaItemBinding(Object _bindingComponent, View _root
        , android.widget.ImageView thumbnail
        , android.widget.ImageView downloadIcon
        , android.widget.ImageView selectorIcon
        , android.widget.FrameLayout progressContainer
    ) {
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.downloadIcon = downloadIcon;
        this.selectorIcon = selectorIcon;
        this.progressContainer = progressContainer;
    }

}
