/*
 * Binds one selectable media thumbnail: Glide loads the item's path into thumbnailView, and
 * secondaryImage takes the item's selected state and is shown only when selection is enabled.
 * Setters for the listener and the media item set dirty bits and request a rebind. executeBindings
 * then snapshots and clears those bits under the lock and updates only what they cover. A tap on
 * the thumbnail reaches _internalCallbackOnClick through clickCallback and asks the bound listener
 * to select the item.
 */
package ai.prinolix.gallery.databinding

import ai.prinolix.custom.generated.callback.CallbackClickListener
import ai.prinolix.gallery.data.models.MediaData
import ai.prinolix.gallery.generated.callback.ClickCallback
import ai.prinolix.gallery.presentation.gallery.listeners.GalleryPageListener
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide

class SelectableItemBinding private constructor(
    rootView: View,
    bindings: Array<Any?>
) : ClickableItemBinding(null, rootView, bindings[1] as ImageView, bindings[2] as ImageView), ClickCallback {

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, null))
    
    /**
     * Bits are 1 for the listener, 2 for the media item and 4 for a full invalidation; init
     * replaces the starting -1 with 4.
     */
    var dirtyFlags: Long = -1L
    
    val rootLayout: FrameLayout
    val clickCallback: CallbackClickListener = CallbackClickListener(this, 1)
    
    init {
        thumbnailView.setTag(null as Any?)
        rootLayout = bindings[0] as FrameLayout
        rootLayout.also { it.setTag(null as Any?) }
        secondaryImage.setTag(null as Any?)
        setRootTag(rootView)
        invalidateAll()
    }
    
    /**
     * The listener is cast to GalleryViewModel, so selection works only when the bound listener is
     * that view model; with no listener the tap is ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val viewModel = listener
        val item = mediaItem
        if (viewModel != null) {
            (viewModel as GalleryViewModel).selectMedia(item!!)
        }
    }
    
    override fun setListener(listener: GalleryPageListener?) {
        this.listener = listener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }
    
    override fun setMediaItem(mediaItem: MediaData?) {
        this.mediaItem = mediaItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }
    
    public override fun executeBindings() {
        var dirtySnapshot: Long = 0
        synchronized(this) {
            dirtySnapshot = dirtyFlags
            dirtyFlags = 0
        }
        val item = mediaItem
        var isSelected = false
        // Bit 2 or 4 refreshes the thumbnail and the marker; a listener change alone (bit 1) does
        // not, since the listener is read only at click time.
        val hasSelection = (dirtySnapshot and 6) != 0L
        var isSecondaryImageEnabled = false
        var mediaPath: String? = null
        if (hasSelection) {
            // With no item, the path stays null and the marker is left unselected and hidden.
            if (item != null) {
                isSecondaryImageEnabled = item.selectionEnabled
                mediaPath = item.path
                isSelected = item.isSelected
            }
        }
        if ((dirtySnapshot and 6) != 0L) {
            Glide.with(thumbnailView).load(mediaPath).into(thumbnailView)
            // Sets the view's selected state from the item instead of swapping its image.
            secondaryImage.isSelected = isSelected
            secondaryImage.visibility = if (isSecondaryImageEnabled) View.VISIBLE else View.GONE
        }
        // The tap listener is attached only on a full invalidation, which init triggers once.
        if ((dirtySnapshot and 4) != 0L) {
            thumbnailView.setOnClickListener(clickCallback)
        }
    }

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
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Id 5 carries the listener and id 9 the media item; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (5 == variableId) {
            setListener(variable as GalleryPageListener?)
        } else {
            if (9 != variableId) {
                return false
            }
            setMediaItem(variable as MediaData?)
        }
        return true
    }

    /**
     * Nothing observable is tracked, so this never asks for a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
