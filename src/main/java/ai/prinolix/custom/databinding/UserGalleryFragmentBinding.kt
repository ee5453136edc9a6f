/*
 * Binds the user gallery screen: a button showing the selected album's name, an image that runs a
 * press action, and a RecyclerView that lists the album's media through a MediaAdapter. The view
 * model's albumMedia and selectedAlbum LiveData are observed in slots 0 and 1; their changes
 * arrive in onFieldChange and set bits 0x1 and 0x2. Setters set 0x4 for variable 8, 0x8 for the
 * press action and 0x10 for the view model, and invalidateAll sets 0x20. executeBindings clears
 * the flags and uses combined masks to refresh the button text, the list, or both.
 */
package ai.prinolix.custom.databinding

import ai.prinolix.ads.databinding.AdLayoutBindingBase
import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.background.MaskEdit.ActionRunnable
import ai.prinolix.background.R
import ai.prinolix.gallery.data.models.FolderData as Album
import ai.prinolix.gallery.data.models.MediaData as Media
import ai.prinolix.custom.generated.callback.CallbackClickListener
import ai.prinolix.custom.generated.callback.ClickCallback
import ai.prinolix.custom.ui.adapter.BaseRecyclerAdapter
import ai.prinolix.custom.ui.adapter.MediaAdapter
import ai.prinolix.custom.ui.usergallery.UserGalleryViewModel
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class UserGalleryFragmentBinding
/**
 * The mapped array holds the root layout at 0, the button at 1, the image at 2, the RecyclerView
 * at 3 and the toolbar at 4. The superclass takes them in the order button, image, root, list.
 */
private constructor(rootView: View, bindings: Array<Any?>) : AdLayoutBindingBase(null, rootView,
      bindings[1] as AppCompatButton,
      bindings[2] as AppCompatImageView,
      bindings[0] as ConstraintLayout,
      bindings[3] as RecyclerView
    ),
    ClickCallback {
  @JvmField
  var mDirtyFlags: Long = -1L
  @JvmField
  val mCallback: CallbackClickListener
  var mViewModel: Any? = null
  var mOnClickAction: Any? = null

  public constructor(rootView: View) : this(rootView,
      ViewDataBinding.mapBindings(null, rootView, 5, null, sViewsWithIds))

  init {
    // The toolbar is mapped but not kept as a field
    bindings[4] as Toolbar
    (this.firstView as AppCompatButton).setTag(null)
    (this.secondView as AppCompatImageView).setTag(null)
    (this.containerView as ConstraintLayout).setTag(null)
    (this.adContainer as RecyclerView).setTag(null)
    setRootTag(rootView)
    this.mCallback = CallbackClickListener(this, 0)
    invalidateAll()
  }

  // Returns true only when the album media LiveData reports field id 0, after setting bit 0x1 so
  // the list is refreshed.
  public fun markDirty(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  // Slot 0 is the album media LiveData and slot 1 the selected album LiveData, matching the
  // registrations made in executeBindings. Any other slot or field id reports no change.
  public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return markDirty(fieldId)
      }
      1 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
          }
          return true
        }
        return false
      }
    }
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    AnalyticsLogger.requireNullObject(cachedValue)
    val viewModel = mViewModel as UserGalleryViewModel?
    val mediaDirty = dirtyFlags and 0x35L
    var mediaList: List<Media>? = null
    var albumName: String? = null
    if ((dirtyFlags and 0x37L) != 0L) {
      if (mediaDirty != 0L) {
        val albumMedia = viewModel?.albumMedia
        // This registration is renewed on every pass, so slot 0 follows the current view model's
        // LiveData and later value changes come back through onFieldChange.
        updateLiveDataRegistration(0, albumMedia)
        mediaList = albumMedia?.value as List<Media>?
      }
      if ((dirtyFlags and 0x32L) != 0L) {
        val selectedAlbum = viewModel?.selectedAlbum
        updateLiveDataRegistration(1, selectedAlbum)
        val album = selectedAlbum?.value as Album?
        albumName = album?.name
      }
    }
    if ((dirtyFlags and 0x32L) != 0L) {
      (this.firstView as AppCompatButton).text = albumName
    }
    // The callback looks up mOnClickAction at tap time, so a new press action, bit 0x8, needs no
    // view update, and the listener is attached only on the full refresh.
    if ((dirtyFlags and 0x20L) != 0L) {
      (this.secondView as AppCompatImageView).setOnClickListener(this.mCallback)
    }
    if (mediaDirty != 0L) {
      val recyclerView = this.adContainer as RecyclerView
      // If the list or the view model is null, the RecyclerView keeps its current adapter and
      // contents.
      if (mediaList != null && viewModel != null) {
        Log.d("Binding", "setRecyclerViewMediaItems()")
        val baseAdapter = recyclerView.getAdapter() as? BaseRecyclerAdapter
        var mediaAdapter = recyclerView.getAdapter() as? MediaAdapter
        // A MediaAdapter already set on the RecyclerView is reused across passes; a new one is
        // built from the view model only when none is present.
        if (mediaAdapter == null) {
          mediaAdapter = MediaAdapter(viewModel)
          recyclerView.setAdapter(mediaAdapter)
        }
        recyclerView.setVisibility(0)
        mediaAdapter.submitList(mediaList, ActionRunnable(null, 1))
      }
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
      mDirtyFlags = 0x20L
    }
    requestRebind()
  }

  public override final fun setVariable(variableId: Int, variable: Any?): Boolean {
    when (variableId) {
      // Clears cachedValue and sets bit 0x4, which lies in the list mask 0x35, so the next pass
      // submits the media list again.
      8 -> {
        AnalyticsLogger.requireNullObject(variable)
        this.cachedValue = null
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
      }
      3 -> {
        setOnPressAction(variable as Runnable?)
      }
      17 -> {
        setViewModel(variable as UserGalleryViewModel?)
      }
      else -> {
        return false
      }
    }
    return true
  }

  public fun setOnPressAction(onPressAction: Runnable?) {
    this.mOnClickAction = onPressAction
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(3)
    super.requestRebind()
  }

  public fun setViewModel(viewModel: UserGalleryViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(17)
    super.requestRebind()
  }

  public override final fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
    val onPressAction = this.mOnClickAction as Runnable?
    if (onPressAction != null) {
      onPressAction.run()
    }
  }

  public companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()
    init {
      sViewsWithIds.put(R.id.toolbar, 4)
    }
  }
}
