/*
 * Binds one image search result to a single ImageView: Glide loads the result's image URL, and a
 * tap passes the current image to the listener. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits and updates
 * only the views they cover. Bit 0x1 marks the listener, 0x2 the image, and 0x4 is the full
 * refresh that the constructor sets through invalidateAll.
 */
package ai.prinolix.custom.databinding

import ai.prinolix.custom.data.network.models.google.GoogleImage
import ai.prinolix.custom.generated.callback.CallbackClickListener
import ai.prinolix.custom.generated.callback.ClickCallback
import ai.prinolix.custom.ui.google.GoogleImageListener
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding

class GsearchItemsBinding
private constructor(root: View, bindings: Array<Any?>) : GoogleImageBinding(null, root, 0), ClickCallback {
  @JvmField
  var mDirtyFlags: Long = -1L
  @JvmField
  val mboundView0: ImageView
  @JvmField
  val mCallback: CallbackClickListener

  public constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 1, null, null))

  init {
    this.mboundView0 = bindings[0] as ImageView
    this.mboundView0.setTag(null)
    setRootTag(root)
    this.mCallback = CallbackClickListener(this, 0)
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    // The flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // its bit for the next pass and the change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val image: GoogleImage? = this.image
    // Mask 6 is the image bit plus the full refresh bit. For example, after setImage alone the
    // flags are 0x2, and 0x2 and 6 is 2, so the image reloads, while the click listener, guarded
    // by 0x4, is left alone.
    val imageDirty = dirtyFlags and 6L
    val imageUrl: String? = if (imageDirty != 0L && image != null) image.imageUrl else null
    if (imageDirty != 0L) {
      com.bumptech.glide.Glide.with(this.mboundView0).load(imageUrl).into(this.mboundView0)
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
      11 -> {
        setImage(variable as GoogleImage?)
      }
      5 -> {
        setListener(variable as GoogleImageListener?)
      }
      else -> {
        return false
      }
    }
    return true
  }

  public override final fun setImage(image: GoogleImage?) {
    this.image = image
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(11)
    super.requestRebind()
  }

  // The listener and image are both read when the tap happens, so setListener's bit 0x1 needs no
  // view work in executeBindings. A tap with no listener does nothing, and a null image is passed
  // on unchanged.
  public override final fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
    val listener = this.listener
    val image = this.image
    if (listener != null) {
      listener.onImageSelected(image)
    }
  }

  public override final fun setListener(listener: GoogleImageListener?) {
    this.listener = listener
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(5)
    super.requestRebind()
  }
}
