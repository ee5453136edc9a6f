/*
 * Binds the remover task bar's three buttons and brush slider to a RemoveFragment and a
 * UiCallback. Each setter, and each change of the task bar LiveData, ORs a bit into dirtyFlags and
 * requests a rebind: 0x1 for the task bar value, 0x2 for the base view model, 0x4 for the remover
 * view model and 0x8 for full invalidation. executeBindings then takes and clears those bits under
 * the lock and updates only the views that depend on the bits that are set. The task bar state
 * sets enabled state, alpha and visibility, while the click listeners are cached and reused across
 * passes.
 */
package ai.prinolix.photoeditor.remove.databinding

import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

import ai.prinolix.framework.binding.CompareTouchListener
import ai.prinolix.framework.ui.UiCallback
import ai.prinolix.framework.ui.taskbar.TaskbarState
import ai.prinolix.photoeditor.remove.ui.RemoveFragment

import com.google.android.material.slider.Slider

public class RemoverControlsBinding private constructor(
  rootView: View,
  bindings: Array<Any?>,
) : LayoutRemoverTaskBarBindingBase(
  null,
  rootView,
  bindings[4] as AppCompatImageButton,
  bindings[2] as AppCompatImageButton,
  bindings[1] as AppCompatImageButton,
  bindings[3] as Slider
) {
  /**
   * Cached btnCenter listener, created once with argument 1 and pointed at the current remover
   * view model on each pass that rebuilds listeners.
   */
  private var removerClickListener: RemoverClickListener? = null

  /**
   * Cached btnRight listener, created once with argument 0 and retargeted the same way as the
   * centre one.
   */
  private var removerClickListener1: RemoverClickListener? = null

  /**
   * Bit set of pending changes; it starts with all bits set, but init replaces it with 0x8 through
   * invalidateAll.
   */
  private var dirtyFlags: Long = -1L

  /**
   * Looks up five views under rootView: index 0 is the ConstraintLayout root, and indices 1 to 4
   * are passed to the superclass as the buttons and the slider.
   */
  public constructor(rootView: View) : this(
    rootView,
    ViewDataBinding.mapBindings(null, rootView, 5, null, null)
  )

  init {
    btnLeft.setTag(null)
    btnCenter.setTag(null)
    btnRight.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    brushSlider.setTag(null)
    setRootTag(rootView)
    invalidateAll()
  }

  override fun setVariable(
    variableId: Int,
    variable: Any?,
  ): Boolean  {
    // Ids other than 6 and 7 return false, which tells the caller this layout has no such
    // variable.
    when(variableId) {
      6 -> {
        setBaseViewModel(variable as UiCallback?)
        return true
      }
      7 -> {
        setRemoverViewModel(variable as RemoveFragment?)
        return true
      }
    }
    return false
  }

  public override fun setBaseViewModel(baseViewModel: UiCallback?) {
    this.mBaseViewModel = baseViewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x2L
    }
    notifyPropertyChanged(6)
    super.requestRebind()
  }

  public override fun setRemoverViewModel(removerViewModel: RemoveFragment?) {
    this.mRemoverViewModel = removerViewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x4L
    }
    notifyPropertyChanged(7)
    super.requestRebind()
  }

  override fun executeBindings() {
    var dirtyFlags: Long = 0L
    // Flags are copied and cleared together under the lock, so a change posted during this pass
    // sets new bits and causes a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val baseViewModel: UiCallback? = this.mBaseViewModel
    val removerViewModel: RemoveFragment? = this.mRemoverViewModel
    // 0xd covers the task bar, remover view model and invalidation bits. After only
    // setRemoverViewModel, dirtyFlags is 0x4, so this is 0x4: the listeners are rebuilt and the
    // 0xa touch listener step is skipped.
    val taskBarFlags: Long = dirtyFlags and 0xdL
    var taskBarState: TaskbarState? = null
    var centerClickListener: RemoverClickListener? = null
    var rightClickListener: RemoverClickListener?
    val leftEnabled: Boolean
    val centerEnabled: Boolean
    val rightEnabled: Boolean
    val leftVisibility: Int
    val sliderVisibility: Int
    if (taskBarFlags != 0L) {
      // Listeners are assigned only when the remover view model changed or everything was
      // invalidated, and only if a view model exists; otherwise both stay null and the click
      // listeners are cleared below.
      if ((dirtyFlags and 0xcL) != 0L && removerViewModel != null) {
        centerClickListener = this.removerClickListener
        if (centerClickListener == null) {
          centerClickListener = RemoverClickListener(1)
          this.removerClickListener = centerClickListener
        }
        centerClickListener.viewModel = removerViewModel
        rightClickListener = this.removerClickListener1
        if (rightClickListener == null) {
          rightClickListener = RemoverClickListener(0)
          this.removerClickListener1 = rightClickListener
        }
        rightClickListener.viewModel = removerViewModel
      } else {
        centerClickListener = null
        rightClickListener = null
      }
      // read removerViewModel.taskBar
      val taskBarLiveData: LiveData<*>? = removerViewModel?.taskBarLiveData()
      // Observes the LiveData under local id 0, so its changes return through onFieldChange as bit
      // 0x1; passing null drops the previous observation.
      updateLiveDataRegistration(0, taskBarLiveData)

      if (taskBarLiveData != null) {
        // read removerViewModel.taskBar.getValue()
        taskBarState = taskBarLiveData.value as TaskbarState?
      }

      val sliderVisible: Boolean
      val leftVisible: Boolean
      if (taskBarState != null) {
        sliderVisible = taskBarState.sliderEnabled
        leftEnabled = taskBarState.compareEnabled
        centerEnabled = taskBarState.undoEnabled
        rightEnabled = taskBarState.redoEnabled
        leftVisible = taskBarState.compareAvailable
      } else {
        sliderVisible = false
        leftEnabled = false
        centerEnabled = false
        leftVisible = false
        rightEnabled = false
      }
      if (taskBarFlags != 0L) {
        dirtyFlags = dirtyFlags or if (sliderVisible) 32L else 16L
      }
      if ((dirtyFlags and 0xdL) != 0L) {
        dirtyFlags = dirtyFlags or if (leftVisible) 128L else 64L
      }
      // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden views still take up their layout
      // space.
      sliderVisibility = if (sliderVisible) 0 else 4
      leftVisibility = if (leftVisible) 0 else 4
    } else {
      // These defaults are never applied, because every view update below needs a bit that would
      // have made taskBarFlags non-zero.
      rightClickListener = null
      sliderVisibility = 0
      leftVisibility = 0
      leftEnabled = false
      centerEnabled = false
      rightEnabled = false
    }

    if ((dirtyFlags and 0xaL) != 0L) {
      // A new touch listener is built each time the base view model changes or everything is
      // invalidated.
      this.btnLeft.setOnTouchListener(CompareTouchListener(0, baseViewModel, this.btnLeft))
    }
    if ((dirtyFlags and 0xdL) != 0L) {
      // Disabled buttons are drawn half transparent.
      this.btnLeft.setEnabled(leftEnabled)
      this.btnLeft.setAlpha(if (leftEnabled) 1.0f else 0.5f)
      this.btnLeft.setVisibility(leftVisibility)

      this.btnCenter.setEnabled(centerEnabled)
      this.btnCenter.setAlpha(if (centerEnabled) 1.0f else 0.5f)

      this.btnRight.setEnabled(rightEnabled)
      this.btnRight.setAlpha(if (rightEnabled) 1.0f else 0.5f)

      this.brushSlider.setVisibility(sliderVisibility)
    }
    if ((dirtyFlags and 0xcL) != 0L) {
      this.btnCenter.setOnClickListener(centerClickListener)
      this.btnRight.setOnClickListener(rightClickListener)
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
      // Replaces the flags rather than ORing into them, leaving only the invalidation bit, which
      // every guarded block in executeBindings accepts.
      dirtyFlags = 0x8L
    }
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean = when (localFieldId) {
    0 -> onChangeBaseViewModelTaskBar(`object` as LiveData<*>?, fieldId)
    else -> false
  }

  private fun onChangeBaseViewModelTaskBar(
    BaseViewModelTaskBar: LiveData<*>?,
    fieldId: Int,
  ): Boolean {
    // Field id 0 stands for any change of the observed value.
    if (fieldId == 0) {
      synchronized(this) {
          // Marks only the task bar value as stale, so the next pass refreshes button states and
          // visibility but leaves the listeners untouched.
          dirtyFlags = dirtyFlags or 0x1L
        }
      return true
    }
    return false
  }
}
