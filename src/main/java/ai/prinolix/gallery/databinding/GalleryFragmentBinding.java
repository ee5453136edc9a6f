/*
 * An abstract binding for the gallery fragment that holds six views fixed at construction, plus
 * the view model and done listener fields. The subclass's setters fill those fields, and its
 * executeBindings reads them.
 */
package ai.prinolix.gallery.databinding;

import android.view.View;

public abstract class GalleryFragmentBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_ID;

    public ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel mViewModel;

    public Runnable mOnDoneListener;

        public final androidx.appcompat.widget.AppCompatButton doneButton;
        public final androidx.appcompat.widget.AppCompatImageView backImage;
        public final androidx.appcompat.widget.AppCompatImageView doneImage;
        public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        public final androidx.recyclerview.widget.RecyclerView imagesRecycler;
        public final androidx.appcompat.widget.Toolbar toolbar;

    static {
        DEFAULT_ID = 0;
    }

    public GalleryFragmentBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatButton doneButton
        , androidx.appcompat.widget.AppCompatImageView backImage
        , androidx.appcompat.widget.AppCompatImageView doneImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView imagesRecycler
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // 1 reserves one observed-field slot, which FragmentGalleryBinding uses as local field 0
        // for the selected album LiveData.
        super(_bindingComponent, _root, 1);
        this.doneButton = doneButton;
        this.backImage = backImage;
        this.doneImage = doneImage;
        this.rootLayout = rootLayout;
        this.imagesRecycler = imagesRecycler;
        this.toolbar = toolbar;
    }

    public abstract void setOnDoneListener(Runnable doneListener);

    public abstract void setViewModel(ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel viewModel);
}
