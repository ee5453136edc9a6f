package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.background.R
import ai.prinolix.framework.dialogs.StatusDialog
import ai.prinolix.framework.ui.FrameworkState
import ai.prinolix.framework.ui.drawerase.DrawEraseState
import ai.prinolix.photoeditor.glengine.core.PlaceholderContinuation
import ai.prinolix.photoeditor.glengine.core.RenderMode
import ai.prinolix.photoeditor.glengine.core.RenderableContinuation
import ai.prinolix.photoeditor.glengine.core.ScaleInitContinuation
import ai.prinolix.photoeditor.remove.ui.model.LoadingState
import ai.prinolix.photoeditor.remove.ui.model.ToolState
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.tapjoy.internal.p3

class ViewStateHandler(private val fragment: RemoverFragment) {
    fun onBackPressed(callback: OnBackPressedCallback) {
        if (fragment.viewModel.hasChanges()) fragment.showDiscardDialog()
        else fragment.requireActivity().finish()
    }

    fun onStartRequested(event: Unit) {
        // Only start when the device is online, otherwise offer a retry
        if (com.bumptech.glide.c.P(fragment.requireContext())) {
            fragment.loadImage("", true)
        } else {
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

    /**
     * Rendering work is queued on the renderer rather than run here, and nothing is queued while
     * the binding, view or renderer is absent.
     */
    fun setPlaceholder(item: RenderContinuation) {
        fragment.binding?.glView?.renderer?.let { renderer ->
            renderer.renderQueue.add(
                PlaceholderContinuation(renderer, item.renderable, item.baseDimensions, null)
            )
        }
    }

    fun addRenderable(item: RenderContinuation) {
        fragment.binding?.glView?.renderer?.let { renderer ->
            renderer.renderQueue.add(
                RenderableContinuation(renderer, item.renderable, item.baseDimensions, null)
            )
        }
    }

    /**
     * Plays the done animation from the start when the fragment is visible, otherwise takes the
     * other branch; a listener is added on every call.
     */
    fun handleEvent(event: Unit) {
        fragment.binding?.doneAnimation?.run {
            visibility = View.VISIBLE
            addAnimatorListener(RemoverAnimatorListener(fragment, 0))
            if (fragment.isVisible) {
                e()
            } else {
                c()
            }
        }
    }

    /**
     * Setup runs inside a coroutine scoped to the fragment, like the other jobs launched here.
     */
    fun onRendererReady(state: Boolean) {
        p3.j(fragment).c {
            fragment.setupRenderer(state)
        }
    }

    fun onAutoRemove(enabled: Boolean) {
        if (enabled) {
            p3.j(fragment).c {
                AutoRemoveJob(fragment).run()
            }
        }
    }

    /**
     * The bitmap argument itself is not passed on; the job reads what it needs from the fragment.
     */
    fun onBitmap(bitmap: Bitmap) {
        val binding = fragment.binding ?: return
        val glView = binding.glView ?: return
        p3.j(fragment).c {
            BitmapReadyJob(fragment, glView).run()
        }
    }

    fun onDrawEraseMode(mode: DrawEraseState) {
        val binding = fragment.binding ?: return
        val glView = binding.glView ?: return
        p3.j(fragment).c {
            DrawEraseJob(
                fragment,
                mode,
                glView
            ).run()
        }
    }

    fun onRenderMode(mode: RenderMode) {
        fragment.binding?.glView?.renderer?.let { renderer ->
            renderer.renderQueue.add(
                ScaleInitContinuation(renderer, mode, null)
            )
        }
    }

    /**
     * The ordinal must match the declaration order of the mode enum; any other ordinal leaves both
     * buttons' checked states unchanged.
     */
    fun onState(state: ToolState) {
        // The selected mode decides which of the two tool buttons is checked
        when (state.mode.ordinal) {
            0 -> {
                fragment.binding?.drawButton?.isCheckable = true
                fragment.binding?.drawButton?.isEnabled = true
                fragment.binding?.drawButton?.setChecked(false)
                fragment.binding?.eraseButton?.setChecked(true)
            }
            1 -> {
                fragment.binding?.drawButton?.isCheckable = true
                fragment.binding?.drawButton?.isEnabled = true
                fragment.binding?.drawButton?.setChecked(true)
                fragment.binding?.eraseButton?.setChecked(false)
            }
        }
        // These run after the mode branch, so the enabled and checkable flags from the state
        // override the ones the branch set on the draw button.
        fragment.binding?.removeButton?.isEnabled = state.isRemoveEnabled
        fragment.binding?.drawButton?.isEnabled = state.isDrawEnabled
        fragment.binding?.drawButton?.isCheckable = state.isDrawEnabled
        fragment.binding?.eraseButton?.isEnabled = state.isEraseEnabled
        fragment.binding?.eraseButton?.isCheckable = state.isEraseEnabled
        fragment.binding?.toolbar?.also { toolbar ->
            toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_24)
            // Back in the toolbar always offers the discard dialog, even with no changes, unlike
            // the back press handling.
            toolbar.setNavigationOnClickListener {
                fragment.showDiscardDialog()
            }
            // The listener is set again on every state update; a missing menu item is skipped.
            toolbar.menu.findItem(R.id.action_sub_feature_download)?.let { item ->
                item.isEnabled = state.isDownloadEnabled
                item.setOnMenuItemClickListener {
                    fragment.onDownloadClicked()
                    return@setOnMenuItemClickListener true
                }
            }
        }
    }

    /**
     * Loading animation and overlay are shown and hidden together; the animation is also started
     * or stopped to match.
     */
    fun onToolbar(state: LoadingState) {
        val isVisible = state.isLoading
        fragment.binding?.loadingAnimation?.run {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        fragment.binding?.loadingOverlay?.run {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        fragment.binding?.loadingAnimation?.let {
            if (isVisible) it.e() else it.c()
        }
        fragment.binding?.loadingText?.run {
            text = fragment.getString(state.messageRes)
        }
        fragment.binding?.controlsContainer?.run {
            visibility = if (state.isControlsVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Back finishes at once only when there are no unsaved changes.
     */
    fun onFrameworkState(state: FrameworkState) {
        when (state) {
            FrameworkState.BACK -> {
                if (fragment.viewModel.hasChanges()) fragment.showDiscardDialog()
                else fragment.requireActivity().finish()
            }
            FrameworkState.FINISH -> fragment.requireActivity().finish()
        }
    }

    fun onSliderValue(value: Int) {
        fragment.binding?.brushSettings?.sizeSlider?.value = value.toFloat()
    }

    /**
     * The exception is not shown; the dialog offers a retry that loads with an empty source, as
     * the start request does.
     */
    fun onError(e: Exception) {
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
