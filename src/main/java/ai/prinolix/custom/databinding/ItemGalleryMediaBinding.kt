/*
 * Shows one media item's file in an ImageView through Glide and, on tap, posts the item's content
 * URI, wrapped in a ValueHolder, to the view model's liveData. The single mapped view goes to the
 * superclass, and mboundView0 reads it back. Bit 0x1 marks the view model, 0x2 the media and 0x4
 * the full refresh from invalidateAll. executeBindings takes a snapshot of the bits, clears them,
 * reloads the image for 0x2 or 0x4, and sets the click callback for 0x4 only.
 */
package ai.prinolix.custom.databinding

import ai.prinolix.gallery.data.models.MediaData as Media
import ai.prinolix.custom.generated.callback.CallbackClickListener
import ai.prinolix.custom.generated.callback.ClickCallback
import ai.prinolix.custom.ui.usergallery.UserGalleryViewModel
import ai.prinolix.custom.utils.ValueHolder
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding

public class ItemGalleryMediaBinding
public constructor(root: View) : GalleryMediaBaseBinding(null,
    root, ViewDataBinding.mapBindings(null, root, 1, null, null)[0] as ImageView), ClickCallback {
  @JvmField
  var mDirtyFlags: Long = -1L
  @JvmField
  val mCallback: CallbackClickListener
  val mboundView0: ImageView get() = imageView

  init {
    this.mboundView0.setTag(null)
    setRootTag(root)
    this.mCallback = CallbackClickListener(this, 0)
    invalidateAll()
  }

  // A tap reads the current view model and media, so it sees new values even before the next
  // rebind. Without a view model the tap is ignored; with one, a media item must be bound.
  public override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
    val viewModel: UserGalleryViewModel? = this.mViewModel
    val media: Media? = this.mMedia
    if (viewModel != null) {
      val contentUri = media!!.contentUri
      viewModel.liveData.postValue(ValueHolder(contentUri))
    }
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val media: Media? = this.mMedia
    val mediaDirty = dirtyFlags and 6L
    // For a null media item the path is null, and Glide is still called with it whenever bit 0x2
    // or 0x4 is set.
    val mediaPath: String? = if (mediaDirty != 0L && media != null) media.path else null
    if (mediaDirty != 0L) {
      com.bumptech.glide.Glide.with(this.mboundView0).load(mediaPath).into(this.mboundView0)
    }
    if ((dirtyFlags and 0x4L) != 0L) {
      this.mboundView0.setOnClickListener(this.mCallback)
    }
  }

  override final fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false
      }
    }
    return true
  }

  public override final fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L
    }
    requestRebind()
  }

  public override final fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    return false
  }

  public override final fun setVariable(variableId: Int, variable: Any?): Boolean {
    when (variableId) {
      9 -> {
        setMedia(variable as Media?)
      }
      5 -> {
        setViewModel(variable as UserGalleryViewModel?)
      }
      else -> {
        return false
      }
    }
    return true
  }

  // Bit 0x2 makes the next pass reload the image; id 9 sent to notifyPropertyChanged matches the
  // id that setVariable accepts for this value.
  public fun setMedia(media: Media?) {
    this.mMedia = media
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(9)
    super.requestRebind()
  }

  public fun setViewModel(viewModel: UserGalleryViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(5)
    super.requestRebind()
  }
}
