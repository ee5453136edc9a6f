/*
 * Binds one gallery grid cell: a card holding a thumbnail image. Each setter stores its value, ORs
 * a bit into dirtyFlags under the object's lock and requests a rebind. executeBindings later takes
 * and clears those bits, then updates only the views they touch: the Glide thumbnail load, the
 * card's click listener, and the card's margins and corner radius. A card click comes back through
 * clickCallback to _internalCallbackOnClick, which hands the current item to the view model.
 */
package ai.prinolix.gallery.databinding

import ai.prinolix.background.R
import ai.prinolix.custom.generated.callback.CallbackClickListener
import ai.prinolix.gallery.data.models.MediaData
import ai.prinolix.gallery.factories.GalleryUISettings
import ai.prinolix.gallery.generated.callback.ClickCallback
import ai.prinolix.gallery.presentation.gallery.listeners.GalleryPageListener
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView

class ItemMediaBinding private constructor(
    rootView: View,
    bindings: Array<Any?>
) : ItemMediaGalleryBindingBase(null, rootView, bindings[2] as ImageView), ClickCallback {

    /**
     * mapBindings collects 3 views from the layout. Index 0 is a ConstraintLayout, 1 is the card
     * and 2 is the thumbnail, which goes to the base constructor.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, null))
    
    /**
     * Bits are 1 listener, 2 item, 4 uiSettings, 8 invalidateAll. The call in init replaces -1
     * with 8, which passes all three checks.
     */
    var dirtyFlags: Long = -1L
    val cardView: MaterialCardView
    @JvmField var uiSettings: GalleryUISettings? = null
    /**
     * One instance is made per binding and attached to the card once, on the first executeBindings
     * pass. _internalCallbackOnClick does not read the id 1 it carries.
     */
    val clickCallback: CallbackClickListener = CallbackClickListener(this, 1)
    
    init {
        thumbnail.setTag(null as Any?)
        (bindings[0] as ConstraintLayout).also { it.setTag(null as Any?) }
        cardView = bindings[1] as MaterialCardView
        cardView.also { it.setTag(null as Any?) }
        setRootTag(rootView)
        // Sets the flags to 8 and requests a rebind, so the first pass loads the thumbnail,
        // attaches the click listener and applies the UI settings.
        invalidateAll()
    }
    
    /**
     * The listener must be a GalleryViewModel, or the cast throws. The item is read at click time
     * and may be null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val viewModel = mListener
        val item = mMediaItem
        // With no listener set yet, a click does nothing.
        if (viewModel != null) {
            (viewModel as GalleryViewModel).selectMedia(item!!)
        }
    }
    
    fun setItem(item: MediaData?) {
        this.mMediaItem = item
        // The lock guards dirtyFlags against executeBindings, which reads and clears the flags
        // under the same lock.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        // Id 9 is the same one setVariable routes to setItem.
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    fun setUiSettings(uiSettings: GalleryUISettings?) {
        this.uiSettings = uiSettings
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        // Id 16 is the same one setVariable routes to setUiSettings.
        notifyPropertyChanged(16)
        super.requestRebind()
    }
    
    public override fun executeBindings() {
        var dirtySnapshot: Long = 0
        // The snapshot and the reset to 0 happen in one locked step, so a bit set by a setter
        // during this pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtySnapshot = dirtyFlags
            dirtyFlags = 0
        }
        val item = mMediaItem
        val uiSettings = this.uiSettings
        val hasItem = (dirtySnapshot and 10) != 0L
        var mediaPath: String? = null
        // With a null item mediaPath stays null, and Glide is still called with null for this
        // cell.
        if (hasItem) {
            if (item != null) {
                mediaPath = item.path
            }
        }
        // True for item set or invalidateAll. With flags 2, 2 and 10 = 2.
        if ((dirtySnapshot and 10) != 0L) {
            val loadRequest = com.bumptech.glide.Glide.with(thumbnail).load(mediaPath)
            loadRequest.placeholder(R.color.colorSurface).into(thumbnail)
        }
        // Only bit 8 attaches the listener, so later passes triggered by setters leave the
        // existing listener in place.
        if ((dirtySnapshot and 8) != 0L) {
            cardView.setOnClickListener(clickCallback)
        }
        // This runs on bit 4 or bit 8, so uiSettings must be non-null by the first pass, or the !!
        // below throws.
        if ((dirtySnapshot and 12) != 0L) {
            // One pixel value is used for all four sides. For example, 8 gives 8 px margins left,
            // top, right and bottom.
            val margin = uiSettings!!.mediaItemMarginPx
            // The cast holds only while the card's parent is a ConstraintLayout. Assigning the
            // params back makes the card request a new layout.
            val params = cardView.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(margin, margin, margin, margin)
            cardView.layoutParams = params
            cardView.setRadius(uiSettings.mediaItemCornerRadiusPx.toFloat())
        }
    }

    /**
     * Any set bit counts, including bit 1 from the listener alone, even though executeBindings
     * does nothing for that bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 8 passes all three checks in executeBindings (8 and 10, 8 and 8, 8 and 12), so
            // earlier bits need not be kept.
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Ids are 5 for the listener, 9 for the item and 16 for the UI settings. Any other id returns
     * false, so the caller can tell this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The listener is stored here with bit 1, which no check in executeBindings tests. It is
        // read only when the card is clicked.
        if (5 == variableId) {
            this.mListener = variable as GalleryPageListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(5)
            super.requestRebind()
        } else if (9 == variableId) {
            setItem(variable as MediaData?)
        } else {
            if (16 != variableId) {
                return false
            }
            setUiSettings(variable as GalleryUISettings?)
        }
        return true
    }

    /**
     * No observable fields are tracked here, so a field change never triggers a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
