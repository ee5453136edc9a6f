/*
 * Fills an image list item from its photo and routes card clicks to a preview listener. setPhoto
 * and setClickListener OR dirty bits into a shared mask and request a rebind. executeBindings
 * loads the photo URL into the image view and shows the premium badge only for premium photos. The
 * card's click listener is attached on full rebinds only, and it reads the current photo and
 * listener at click time.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GsearchItemImageBindingImpl extends GsearchItemImageBinding implements ai.prinolix.gsearch.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because every view here is found by its binding tag.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView premiumBadge;
    private final View.OnClickListener mCallback2;

    public GsearchItemImageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
            // Four view slots: the root layout, the card, the photo view and the premium badge.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GsearchItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since neither variable is LiveData; this is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                );
        this.cardViewWrapper.setTag(null);
        this.ivPhoto.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.premiumBadge = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.premiumBadge.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ai.prinolix.gsearch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is only set by invalidateAll, so it is the one full-rebind signal that
                // attaches the card click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for the two declared variables and false for any other id.
        if (BR.clickListener == variableId) {
            setClickListener((ai.prinolix.gsearch.presentation.viewmodel.OnImagePreviewListener) variable);
        }
        else if (BR.photo == variableId) {
            setPhoto((ai.prinolix.gsearch.data.models.GoogleImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(ai.prinolix.gsearch.presentation.viewmodel.OnImagePreviewListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets bit 0x1, but no mask in executeBindings tests 0x1 without 0x4, so the listener
            // is read at click time instead of being pushed to a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setPhoto(ai.prinolix.gsearch.data.models.GoogleImage Photo) {
        this.mPhoto = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.photo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.prinolix.gsearch.data.models.GoogleImage photo = mPhoto;
        java.lang.String photoImageUrl = null;
        boolean photoIsPremium = false;
        int viewVISIBLEViewGONE = 0;

        // 0x6 is photo (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null photo the URL stays null and premium stays false, so the badge is
                // GONE and the image loader receives a null path.
                if (photo != null) {
                    // read photo.imageUrl
                    photoImageUrl = photo.getImageUrl();
                    // read photo.isPremium
                    photoIsPremium = photo.isPremium();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(photoIsPremium) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read isPremium ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((photoIsPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.cardViewWrapper.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views are updated together, so the image and the badge always reflect the same
            // photo.
            ai.prinolix.gsearch.utils.BindingAdaptersKt.setImageFromPath(this.ivPhoto, photoImageUrl);
            this.premiumBadge.setVisibility(viewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // photo
        ai.prinolix.gsearch.data.models.GoogleImage photo = mPhoto;
        // clickListener
        ai.prinolix.gsearch.presentation.viewmodel.OnImagePreviewListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // A null listener makes the click a no-op; a set listener gets the current photo, which
        // may be null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.previewImage(photo);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): photo
        flag 2 (0x4L): null
        flag 3 (0x8L): photo.isPremium ? View.VISIBLE : View.GONE
        flag 4 (0x10L): photo.isPremium ? View.VISIBLE : View.GONE
    flag mapping end*/

}
