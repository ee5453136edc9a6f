/*
 * Routes view-model events for the remover screen to the fragment by three paths. View properties
 * are set directly, GL work is queued on the renderer's taskQueue, and suspend jobs are launched
 * through p3.j(fragment).launchWhenStarted. Every view access goes through the nullable binding,
 * so an event arriving after the view is gone does nothing. Back handling shows the discard dialog
 * when isActionEnabled() is true and otherwise finishes the activity.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.background.R
import ai.prinolix.framework.dialogs.StatusDialog
import ai.prinolix.framework.ui.FrameworkState
import ai.prinolix.framework.ui.drawerase.DrawEraseState
import ai.prinolix.photoeditor.glengine.core.RenderMode
import ai.prinolix.photoeditor.glengine.core.renderable
import ai.prinolix.photoeditor.glengine.core.scaleInit
import ai.prinolix.photoeditor.glengine.core.setRenderState
import ai.prinolix.photoeditor.remove.ui.model.LoadingState
import ai.prinolix.photoeditor.remove.ui.model.ToolState
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.tapjoy.internal.p3

class ViewStateHandler(private val fragment: RemoverFragment) {
    fun onBackPressed(callback: OnBackPressedCallback) {
        if (fragment.viewModel.isActionEnabled()) fragment.showDiscardDialog()
        else fragment.requireActivity().finish()
    }

    fun onStartRequested(event: Unit) {
        // Only start when the device is online, otherwise offer a retry
        if (com.bumptech.glide.P(fragment.requireContext())) {
            fragment.loadImage("", true)
        } else {
            // The retry action repeats the same loadImage call as the online branch.
            StatusDialog(
                fragment.requireContext(),
                { fragment.loadImage("", true) },
                2
            ).show()
        }
    }

    fun onFinish(event: Unit) {
        fragment.requireActivity().finish()
    }

    fun onImagePicked(uri: Uri) {
        fragment.loadImage(uri.toString(), false)
    }

    fun setPlaceholder(item: AttachRenderable) {
        fragment.binding?.glView?.renderer?.let { renderer ->
            renderer.taskQueue.add {
                renderer.scaleInit(item.renderable, item.baseDimensions)
            }
        }
    }

    fun addRenderable(item: AttachRenderable) {
        fragment.binding?.glView?.renderer?.let { renderer ->
            renderer.taskQueue.add {
                renderer.renderable(item.renderable, item.baseDimensions)
            }
        }
    }

    fun handleEvent(event: Unit) {
        fragment.binding?.lottieSuccess?.run {
            // The success view becomes visible even when the fragment is hidden, and in that case
            // the animation is cancelled instead of played.
            visibility = View.VISIBLE
            addAnimatorListener(RemoverAnimatorListener(fragment, 0))
            if (fragment.isVisible) {
                playAnimation()
            } else {
                cancelAnimation()
            }
        }
    }

    fun onRendererReady(state: Boolean) {
        p3.j(fragment).launchWhenStarted {
            fragment.setRenderModeCoroutine(state)
        }
    }

    fun onAutoRemove(enabled: Boolean) {
        if (enabled) {
            p3.j(fragment).launchWhenStarted {
                SegmentationJob(fragment).run()
            }
        }
    }

    fun onBitmap(bitmap: Bitmap) {
        val binding = fragment.binding ?: return
        // Both the binding and its glView must exist before launching, and renderSetupTask
        // receives the glView captured here.
        val glView = binding.glView ?: return
        p3.j(fragment).launchWhenStarted {
            fragment.renderSetupTask(glView)
        }
    }

    fun onDrawEraseMode(mode: DrawEraseState) {
        val binding = fragment.binding ?: return
        val glView = binding.glView ?: return
        // The job is built inside the launched block with the glView captured now, so it targets
        // this view even if the binding changes later.
        p3.j(fragment).launchWhenStarted {
            DrawEraseJob(
                fragment,
                mode,
                glView
            ).run()
        }
    }

    fun onRenderMode(mode: RenderMode) {
        fragment.binding?.glView?.renderer?.let { renderer ->
            renderer.taskQueue.add(
                renderer.setRenderState(mode)
            )
        }
    }

    fun onState(state: ToolState) {
        // The selected mode decides which of the two tool buttons is checked
        when (state.mode.ordinal) {
            0 -> {
                fragment.binding?.btnDraw?.isCheckable = true
                fragment.binding?.btnDraw?.isEnabled = true
                fragment.binding?.btnDraw?.setChecked(false)
                fragment.binding?.btnErase?.setChecked(true)
            }
            1 -> {
                fragment.binding?.btnDraw?.isCheckable = true
                fragment.binding?.btnDraw?.isEnabled = true
                fragment.binding?.btnDraw?.setChecked(true)
                fragment.binding?.btnErase?.setChecked(false)
            }
        }
        // These lines run after the mode block and set the final enabled and checkable flags, so
        // with mode 1 and isDrawEnabled false, Draw is checked first and then disabled and made
        // non-checkable.
        fragment.binding?.btnRemove?.isEnabled = state.isRemoveEnabled
        fragment.binding?.btnDraw?.isEnabled = state.isDrawEnabled
        fragment.binding?.btnDraw?.isCheckable = state.isDrawEnabled
        fragment.binding?.btnErase?.isEnabled = state.isEraseEnabled
        fragment.binding?.btnErase?.isCheckable = state.isEraseEnabled
        fragment.binding?.toolbar?.also { toolbar ->
            toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_24)
            // The toolbar arrow always shows the discard dialog, whereas onBackPressed may finish
            // the activity directly.
            toolbar.setNavigationOnClickListener {
                fragment.showDiscardDialog()
            }
            toolbar.menu.findItem(R.id.action_sub_feature_download)?.let { item ->
                item.isEnabled = state.isDownloadEnabled
                item.setOnMenuItemClickListener {
                    MenuItemClickListener(fragment).onMenuItemClick(item)
                    // Returning true tells the menu that the click was handled.
                    return@setOnMenuItemClickListener true
                }
            }
        }
    }

    fun onToolbar(state: LoadingState) {
        // One isLoading flag drives the loading animation, its card and whether the animation
        // plays; the text and the control visibility come from their own fields.
        val isVisible = state.isLoading
        fragment.binding?.lottieLoading?.run {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        fragment.binding?.cardView?.run {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        fragment.binding?.lottieLoading?.let {
            if (isVisible) it.playAnimation() else it.cancelAnimation()
        }
        fragment.binding?.loadingText?.run {
            // messageRes must be a valid string resource, because getString throws for an unknown
            // id.
            text = fragment.getString(state.messageRes)
        }
        fragment.binding?.toggleGroup?.run {
            visibility = if (state.isControlsVisible) View.VISIBLE else View.GONE
        }
    }

    fun onFrameworkState(state: FrameworkState) {
        when (state) {
            FrameworkState.BACK -> {
                if (fragment.viewModel.isActionEnabled()) fragment.showDiscardDialog()
                else fragment.requireActivity().finish()
            }
            FrameworkState.FINISH -> fragment.requireActivity().finish()
        }
    }

    fun onSliderValue(value: Int) {
        // The slider holds a Float, so the Int is converted before assignment.
        fragment.binding?.taskBarBinding?.brushSlider?.value = value.toFloat()
    }

    fun onError(e: Exception) {
        // The retry reloads exactly as onStartRequested does, and the exception is not passed to
        // the dialog.
        StatusDialog(
            fragment.requireContext(),
            { fragment.loadImage("", true) },
            0
        ).show()
    }

    fun onRequestRender(x: Unit) {
        fragment.binding?.glView?.requestRender()
    }
}
