/*
 * Binds an album group to a row showing a cover image, the album name and a media count, with a
 * click callback on the row's root layout. The cover, title and count views belong to the
 * superclass and are reached through getters; only the root is a field here. Setting the album
 * sets bit 0x1, setVariable id 13 sets 0x2 through setViewModel, and invalidateAll sets 0x4.
 * executeBindings clears the flags and redraws the cover and both texts when 0x1 or 0x4 is set.
 */
package ai.prinolix.custom.databinding

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.background.R
import ai.prinolix.gallery.data.models.FolderData as Album
import ai.prinolix.gallery.presentation.models.AlbumGroupModel as AlbumUIModel
import ai.prinolix.gallery.data.models.MediaData as Media
import ai.prinolix.custom.generated.callback.CallbackClickListener
import ai.prinolix.custom.generated.callback.ClickCallback
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

class ItemGalleryAlbumBinding
/**
 * The mapped views are passed to the superclass by index: 1 is the cover image, 2 the title and 3
 * the count.
 */
private constructor(root: View, bindings: Array<Any?>) : AlbumItemBinding(null, root, bindings[1] as AppCompatImageView,
      bindings[2] as AppCompatTextView, bindings[3] as AppCompatTextView), ClickCallback {
  @JvmField
  var mDirtyFlags: Long = -1L
  @JvmField
  val mboundView0: ConstraintLayout
  @JvmField
  val mCallback: CallbackClickListener
  val mboundView1: AppCompatImageView get() = coverImage
  val mboundView2: AppCompatTextView get() = titleText
  val mboundView3: AppCompatTextView get() = countText

  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, null))

  init {
    this.mboundView1.setTag(null)
    this.mboundView0 = bindings[0] as ConstraintLayout
    this.mboundView0.setTag(null)
    this.mboundView2.setTag(null)
    this.mboundView3.setTag(null)
    setRootTag(root)
    this.mCallback = CallbackClickListener(this, 0)
    invalidateAll()
  }

  public fun setViewModel() {
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(13)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val albumModel: AlbumUIModel? = this.mAlbum
    // Mask 5 joins the album bit 0x1 and the full refresh bit 0x4, so either a new album or
    // invalidateAll redraws the cover, title and count together.
    val albumDirty = dirtyFlags and 5L
    var coverPath: String? = null
    var album: Album? = null
    var albumName: String? = null
    if (albumDirty != 0L) {
      album = albumModel?.album
      val mediaList: List<Media>? = album?.mediaList
      albumName = album?.name
      // getFromList yields null when the list has no first item, so an album with no media leaves
      // coverPath null and Glide is given no path.
      val firstMedia: Media? = if (mediaList != null) ViewDataBinding.getFromList(mediaList, 0) else null
      if (firstMedia != null) {
        coverPath = firstMedia.path
      }
    }
    if (albumDirty != 0L) {
      val coverView: AppCompatImageView = this.mboundView1
      // The corner radius is the pixel size of this dimension resource. It is applied after the
      // center crop, so the rounding follows the cropped bounds.
      val dimensionPixelSize = coverView.getResources().getDimensionPixelSize(R.dimen.color_box_item_margin_top)
      com.bumptech.glide.Glide.with(coverView.getContext()).load(coverPath)
          .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
              com.bumptech.glide.load.resource.bitmap.RoundedCorners(dimensionPixelSize)).into(coverView)
      this.mboundView2.text = albumName
      val countView: TextView = this.mboundView3
      // An album with 12 items shows "12"; a null album or an empty media list shows "0".
      if (album != null && !album.mediaList.isEmpty()) {
        countView.setText(album.mediaList.size.toString())
      }
      else {
        countView.setText("0")
      }
    }
    // mCallback is a val, so the click callback only needs to be attached on the full refresh.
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
      2 -> {
        this.mAlbum = variable as AlbumUIModel?
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
      }
      13 -> {
        AnalyticsLogger.requireNullObject(variable)
        setViewModel()
      }
      else -> {
        return false
      }
    }
    return true
  }

  public override final fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
  }
}
