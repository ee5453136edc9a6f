/*
 * Binds one album tile in the gallery: a selected-check icon, a rounded cover thumbnail from the
 * album's first media item, the album name and its media count. Setters store the album model or
 * the gallery state holder, set a dirty bit and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and refreshes only the views they cover. A click on
 * the root layout goes through clickCallback into _internalCallbackOnClick, which marks the tapped
 * album as the only selected one in the view model's album list.
 */
package ai.prinolix.gallery.databinding

import ai.prinolix.background.R
import ai.prinolix.custom.generated.callback.CallbackClickListener
import ai.prinolix.gallery.data.models.FolderData
import ai.prinolix.gallery.generated.callback.ClickCallback
import ai.prinolix.gallery.presentation.gallery.GalleryStateHolder
import ai.prinolix.gallery.presentation.models.AlbumGroupModel
import ai.prinolix.gallery.utils.ConsumableEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.imageview.ShapeableImageView
import androidx.databinding.adapters.TextViewBindingAdapter

class AlbumItemBinding private constructor(
    rootView: View,
    bindings: Array<Any?>
) : PhotoItemBinding(null, rootView, bindings[4] as AppCompatImageView, bindings[1] as ShapeableImageView, bindings[2] as AppCompatTextView, bindings[3] as AppCompatTextView), ClickCallback {

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, null))
    
    /**
     * Dirty bits are 1 for a new album model, 2 for a new handler and 4 for a full invalidation;
     * the starting -1 (all bits) is replaced by 4 when init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L
    
    val rootLayout: ConstraintLayout
    /**
     * Sends root-layout clicks back to _internalCallbackOnClick with source id 1.
     */
    val clickCallback: CallbackClickListener = CallbackClickListener(this, 1)
    
    init {
        iconView.setTag(null as Any?)
        bindingImg.setTag(null as Any?)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.also { it.setTag(null as Any?) }
        titleText.setTag(null as Any?)
        subtitleText.setTag(null as Any?)
        setRootTag(rootView)
        // Marks everything stale so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll()
    }
    
    /**
     * Does nothing unless both a handler and an album are bound. The selection event is posted
     * before the list is checked, so it fires even when the album state, its list or the clicked
     * album is missing; in those cases the list is left as it was.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val handler = itemHandler
        val item = mediaModel
        if (handler != null) {
            if (item != null) {
                val selected = item.album
                val model = handler.galleryState.viewModel
                model.albumSelectedEvent.postValue(ConsumableEvent(true))
                val albums = model.albums
                val state = albums.value ?: return
                val list = state.albums() ?: return
                list.firstOrNull { it.album == selected } ?: return
                // Only the clicked album stays marked as selected
                val updated = list.map { it.copy(isSelected = it.album == selected) }
                // For example, albums A, B, C with A selected and B tapped become A false, B true,
                // C false, and the result is written to mutableAlbums so observers of albums get
                // the new list.
                model.mutableAlbums.value = albums.value!!.map { updated }
            }
        }
    }
    
    override fun setMediaModel(mediaModel: AlbumGroupModel?) {
        this.mediaModel = mediaModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }
    
    override fun setItemHandler(handler: GalleryStateHolder?) {
        this.itemHandler = handler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }
    
    public override fun executeBindings() {
        var dirtySnapshot: Long = 0
        synchronized(this) {
            dirtySnapshot = dirtyFlags
            dirtyFlags = 0
        }
        val item = mediaModel
        var isItemSelected = false
        // Bit 1 (model set) or bit 4 (full invalidation) means the album views must refresh; a
        // handler change alone (bit 2) does not, because the handler is read only when a click
        // happens.
        val hasItems = (dirtySnapshot and 5) != 0L
        var folderData: FolderData? = null
        var folderPath: String? = null
        var firstMediaPath: String? = null
        if (hasItems) {
            folderData = item?.album
            val firstMedia = folderData?.mediaList
            folderPath = folderData?.name
            firstMediaPath = if (firstMedia != null) {
                val firstMediaData = ViewDataBinding.getFromList(firstMedia, 0)
                firstMediaData?.path
            } else {
                null
            }
            if (item != null) {
                isItemSelected = item.isSelected
            }
        }
        if ((dirtySnapshot and 5) != 0L) {
            iconView.visibility = if (isItemSelected) View.VISIBLE else View.GONE
            // The cover is center-cropped first, then its corners are rounded with a radius equal
            // to the color_box_item_margin_top dimension in pixels.
            val margin = bindingImg.resources.getDimensionPixelSize(R.dimen.color_box_item_margin_top)
            Glide.with(bindingImg.context)
                .load(firstMediaPath)
                .transform(CenterCrop(), RoundedCorners(margin))
                .into(bindingImg)
            TextViewBindingAdapter.setText(titleText, folderPath)
            // The subtitle is the number of media items in the album, so 12 items show "12" and an
            // empty list shows "0".
            if (folderData!!.mediaList.isNotEmpty()) {
                subtitleText.text = folderData.mediaList.size.toString()
            } else {
                subtitleText.text = "0"
            }
        }
        // The click listener is attached only on a full invalidation, which init triggers once.
        if ((dirtySnapshot and 4) != 0L) {
            rootLayout.setOnClickListener(clickCallback)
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
     * Id 2 carries the album model and id 13 the state holder; any other id returns false to show
     * the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 == variableId) {
            setMediaModel(variable as AlbumGroupModel?)
        } else {
            if (13 != variableId) {
                return false
            }
            setItemHandler(variable as GalleryStateHolder?)
        }
        return true
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
