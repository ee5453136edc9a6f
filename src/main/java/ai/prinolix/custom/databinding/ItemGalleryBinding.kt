/*
 * Binds a photo to a frame holding a thumbnail and a badge image. Glide loads the thumbnail, and
 * the badge is shown only for premium photos. setPhoto sets bit 0x1, and invalidateAll, which the
 * constructor runs, sets 0x2. executeBindings clears the flags and updates both images when either
 * bit is set; no click handling is bound here.
 */
package ai.prinolix.custom.databinding

import ai.prinolix.custom.data.models.PhotoBO
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding

public class ItemGalleryBinding
private constructor(root: View, bindings: Array<Any?>) : PhotoItemBinding(null,
    root, 0) {
  @JvmField
  var mDirtyFlags: Long = -1L
  @JvmField
  val mboundView0: FrameLayout
  @JvmField
  val mboundView1: ImageView
  @JvmField
  val mboundView2: ImageView

  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, null))

  init {
    this.mboundView0 = bindings[0] as FrameLayout
    this.mboundView0.setTag(null)
    this.mboundView1 = bindings[1] as ImageView
    this.mboundView1.setTag(null)
    this.mboundView2 = bindings[2] as ImageView
    this.mboundView2.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val photo: PhotoBO? = this.mPhoto
    // Mask 3 covers both the photo bit 0x1 and the full refresh bit 0x2.
    val photoDirty = dirtyFlags and 0x3L
    val mPhotoPremium: Boolean
    val mPhotoThumb: String?
    if (photoDirty != 0L && photo != null) {
      mPhotoPremium = photo.isPremium
      mPhotoThumb = photo.thumb
    }
    else {
      mPhotoThumb = null
      mPhotoPremium = false
    }
    if (photoDirty != 0L) {
      com.bumptech.glide.Glide.with(this.mboundView1).load(mPhotoThumb).into(this.mboundView1)
      // 8 is View.GONE and 0 is View.VISIBLE, so for a non-premium photo the badge takes no layout
      // space.
      this.mboundView2.setVisibility(if (!mPhotoPremium) 8 else 0)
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
      mDirtyFlags = 2L
    }
    requestRebind()
  }

  public override final fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    return false
  }

  // Only id 12 is accepted; any other id returns false, so the caller learns this layout has no
  // such variable.
  public override final fun setVariable(variableId: Int, variable: Any?): Boolean {
    var z0: Boolean
    when (variableId) {
      12 -> {
        setPhoto(variable as PhotoBO?)
        z0 = true
      }
      else -> {
        z0 = false
      }
    }
    return z0
  }

  public override final fun setPhoto(photo: PhotoBO?) {
    this.mPhoto = photo
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(12)
    super.requestRebind()
  }
}
