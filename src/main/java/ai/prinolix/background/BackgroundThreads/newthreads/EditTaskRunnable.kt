/*
 * Applies one editing step, picked by an integer action code, to the GL renderer and the overlay
 * layers that an EditActivity holds. run() switches on the code and either replaces the renderer's
 * base image, rebuilds its layer list from the activity's primary, secondary and tertiary items,
 * or replaces one of those items with a new OverlayItem. Actions 5 and 7 also post follow-up
 * EditTaskRunnables through renderer.runOnGlThread and then update the seek bar, hints and
 * activity flags. Most branches dereference the renderer and layer fields with !!, so a caller
 * must set up those fields before it posts an action that reads them.
 */
package ai.prinolix.background.BackgroundThreads.newthreads

import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.background.utilities.overlayView.glview.LayerOptions
import ai.prinolix.background.utilities.overlayView.glview.OverlayItem
import ai.prinolix.background.utilities.overlayView.glview.ProgressUpdate

import android.graphics.Bitmap
import android.view.View

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Holds the activity whose renderer, layer fields and binding every branch reads or writes, the
 * source bitmap, and the action code that run() switches on.
 */
class EditTaskRunnable(
    val activity: EditActivity,
    val bitmap: Bitmap,
    val action: Int
) : Runnable {

    override fun run() {
        // Codes 0 to 9 each have their own branch, and any other value, not only 10, falls through
        // to the else branch at the end.
        when (action) {

            // ── ACTION_SET_MAIN_IMAGE ─────────────────────────────────
            ACTION_SET_MAIN_IMAGE -> activity.renderer!!.setImage(
                bitmap.copy(Bitmap.Config.ARGB_8888, true)
            )

            // ── ACTION_REBUILD_DOUBLE_LAYERS ──────────────────────────
            ACTION_REBUILD_DOUBLE_LAYERS -> {
                // Clearing first means the layer list is rebuilt rather than appended to, with the
                // primary item added before the secondary.
                activity.renderer!!.clearLayers()
                activity.renderer!!.addLayer(activity.primaryLayer!!.layer)
                activity.renderer!!.addLayer(activity.secondaryLayer!!.layer)
                activity.secondaryLayer!!.updateBitmap(bitmap)
            }

            // ── ACTION_SET_OVERLAY_IMAGE ──────────────────────────────
            ACTION_SET_OVERLAY_IMAGE ->
                activity.renderer!!.setImage(bitmap.copy(bitmap.config!!, true))

            // ── ACTION_RELOAD_TEXTURE ─────────────────────────────────
            ACTION_RELOAD_TEXTURE -> {
                val renderer = activity.renderer!!
                // Bitmap.copy can return null when the copy cannot be made, and in that case this
                // branch leaves the renderer unchanged.
                val copy: Bitmap? = bitmap.copy(bitmap.config!!, true)
                if (copy != null) {
                    renderer.imageBitmap = copy
                    renderer.clearLayers()
                    // Release the previous texture before loading the new bitmap
                    val textureId = renderer.textureId
                    // -1 marks "no texture", which is why the id is reset to it before
                    // setupTexture() runs.
                    if (textureId != -1) {
                        com.huawei.secure.android.common.ssl.util.c.E(textureId)
                        renderer.textureId = -1
                    }
                    renderer.setupTexture()
                }
            }

            // ── ACTION_SET_SECONDARY_BITMAP ───────────────────────────
            ACTION_SET_SECONDARY_BITMAP ->
                activity.secondaryLayer!!.updateBitmap(bitmap)

            // ── ACTION_SETUP_TRIPLE ───────────────────────────────────
            ACTION_SETUP_TRIPLE -> {

                try {
                    // The config!! throws if the source bitmap reports no config, and the catch
                    // below handles only Error, not that exception.
                    val tertiaryCopy = bitmap.copy(bitmap.config!!, true)
                    val tertiary = OverlayItem(
                        tertiaryCopy,
                        1400,
                        LayerOptions(0),
                        false,
                        false,
                        true,
                        false,
                        activity.renderer,
                        -1
                    )
                    // The tertiary item is stored on the activity before action 6 is posted,
                    // because that branch reads activity.tertiaryLayer!! when it runs on the GL
                    // thread.
                    activity.tertiaryLayer = tertiary
                    activity.attachLayer(tertiary)

                    activity.renderer!!.runOnGlThread(EditTaskRunnable(activity, bitmap, ACTION_SETUP_TRIPLE_SECONDARY))
                    activity.renderer!!.renderFrame()

                    activity.isActive = true
                    // The seek bar is reset to BitmapUtils.maxSize and made visible, so the new
                    // layer starts from the maximum slider position.
                    activity.binding!!.seekBar.progress = BitmapUtils.maxSize
                    if (activity.binding!!.seekBar.visibility != View.VISIBLE) {
                        activity.binding!!.seekBar.visibility = View.VISIBLE
                    }
                    activity.showHints(0)

                } catch (oe: Error) {
                    // If an OutOfMemoryError is thrown while copying or building the layer,
                    // signalRefresh() is called and the remaining steps are skipped.
                    if (oe is OutOfMemoryError) activity.signalRefresh()
                }
            }

            // ── ACTION_SETUP_TRIPLE_SECONDARY ────────────────────────
            ACTION_SETUP_TRIPLE_SECONDARY -> {
                // This rebuilds the stack with three items in the order tertiary, primary,
                // secondary, which is one more item than actions 1 and 10 add.
                activity.renderer!!.clearLayers()
                activity.renderer!!.setImage(bitmap)
                activity.renderer!!.addLayer(activity.tertiaryLayer!!.layer)
                activity.renderer!!.addLayer(activity.primaryLayer!!.layer)
                activity.renderer!!.addLayer(activity.secondaryLayer!!.layer)

                activity.tertiaryLayer!!.updateBitmap(bitmap)
            }

            // ── ACTION_TRIPLE_PRIMARY_ADD ─────────────────────────────
            ACTION_TRIPLE_PRIMARY_ADD -> {
                try {
                    val maxSize = BitmapUtils.maxSize
                    activity.primaryLayer!!.layer.updateImage(
                        bitmap.copy(bitmap.config!!, true),
                        maxSize
                    )
                    // The current secondary layer hands its texture over to the new one
                    var textureId = -1
                    activity.secondaryLayer?.let {
                        val layer = it.layer
                        layer.textureHandedOver = true
                        // The new secondary item receives the old secondary's textureId, or -1
                        // when there was no secondary, as the other replacements pass it.
                        textureId = layer.textureId
                    }
                    // The new secondary item gets its own mutable copy of the source, separate
                    // from the copy already given to the primary layer above.
                    val secondaryNow = bitmap.copy(bitmap.config!!, true)
                    val secondary = OverlayItem(
                        secondaryNow,
                        500,
                        LayerOptions(0),
                        true,
                        false,
                        true,
                        false,
                        activity.renderer,
                        textureId
                    )
                    // The new secondary is assigned before actions 9 and 10 are posted, so the
                    // else branch adds and updates this new item, not the one it replaced.
                    activity.secondaryLayer = secondary
                    activity.attachLayer(secondary)

                    // The two follow-ups are queued in this order: action 9 sets the base image
                    // first, and action 10 then rebuilds the primary and secondary layers.
                    activity.renderer!!.runOnGlThread(EditTaskRunnable(activity, bitmap, ACTION_SECONDARY_TO_MAIN))
                    activity.renderer?.runOnGlThread(EditTaskRunnable(activity, bitmap, ACTION_REFRESH_LAYERS))
                    activity.renderer!!.renderFrame()

                    // The item is not initialized, it is paused, and it is active, which differs
                    // from action 5, where only isActive is set.
                    activity.isInitialized = false
                    activity.isPaused = true
                    activity.isActive = true

                    activity.binding!!.seekBar.progress = maxSize
                    if (activity.binding!!.seekBar.visibility != View.VISIBLE) {
                        activity.binding!!.seekBar.visibility = View.VISIBLE
                    }
                    activity.showHints(0)

                } catch (oe: Error) {
                    if (oe is OutOfMemoryError) activity.signalRefresh()
                }
            }

            // ── ACTION_SWAP_GL_LAYER_ORDER ────────────────────────────
            ACTION_SWAP_GL_LAYER_ORDER -> {
                activity.renderer!!.clearLayers()
                // The tertiary item exists only after ACTION_SETUP_TRIPLE, so it is added first,
                // on top, only when present.
                if (activity.tertiaryLayer != null)
                    activity.renderer!!.addLayer(activity.tertiaryLayer!!.layer)
                activity.renderer!!.addLayer(activity.primaryLayer!!.layer)
                // The primary item first takes the source bitmap; when a secondary exists, its
                // image is then replaced below by the secondary's processedBitmap.
                activity.primaryLayer!!.updateBitmap(bitmap)

                if (activity.secondaryLayer != null) {
                    activity.renderer!!.addLayer(activity.secondaryLayer!!.layer)
                    try {
                        activity.primaryLayer!!.layer.updateImage(
                            activity.secondaryLayer!!.layer.processedBitmap,
                            BitmapUtils.maxSize
                        )
                        val primaryProcessor = activity.primaryLayer!!.layer
                        // The current seek-bar progress is turned into a scale within
                        // BitmapUtils.scaleBounds, so the primary's overlay shows the same slider
                        // value after the swap.
                        val p = BitmapUtils.progressToScale(
                            activity.binding!!.seekBar.progress,
                            BitmapUtils.scaleBounds
                        )
                        if (primaryProcessor.renderTarget != null) {
                            val overlay = primaryProcessor.overlayRenderer
                            overlay.vibrance = p
                            // The vibrance value is stored in every case, but a ProgressUpdate is
                            // posted only once the overlay reports isReady.
                            if (overlay.isReady) {
                                val effectiveLayer = overlay.effectiveLayer
                                overlay.post(ProgressUpdate(overlay, effectiveLayer, p, 0))
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions here are recorded rather than thrown, so setActiveLayer(0)
                        // and the index reset below still run.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                // After the swap, layer 0 is selected both through setActiveLayer and through the
                // selectedLayerIndex field.
                activity.setActiveLayer(0)
                activity.selectedLayerIndex = 0
            }

            // ── ACTION_SECONDARY_TO_MAIN ──────────────────────────────
            ACTION_SECONDARY_TO_MAIN -> {
                activity.renderer!!.setImage(bitmap.copy(Bitmap.Config.ARGB_8888, true))
            }

            // ── ACTION_REFRESH_LAYERS ─────────────────────────────────
            else -> {
                // Safe calls are used throughout, so a missing renderer or layer only skips that
                // step; action 7 reaches this branch by posting code 10.
                activity.renderer?.clearLayers()
                activity.renderer?.addLayer(activity.primaryLayer?.layer)
                activity.renderer?.addLayer(activity.secondaryLayer?.layer)
                activity.secondaryLayer?.updateBitmap(bitmap)
            }
        }
    }

    /**
     * Because the codes are private, only this class can name them, for example when it posts
     * follow-ups such as ACTION_SETUP_TRIPLE_SECONDARY.
     */
    private companion object {
        const val ACTION_SET_MAIN_IMAGE = 0
        const val ACTION_REBUILD_DOUBLE_LAYERS = 1
        const val ACTION_SET_OVERLAY_IMAGE = 2
        const val ACTION_RELOAD_TEXTURE = 3
        const val ACTION_SET_SECONDARY_BITMAP = 4
        const val ACTION_SETUP_TRIPLE = 5
        const val ACTION_SETUP_TRIPLE_SECONDARY = 6
        const val ACTION_TRIPLE_PRIMARY_ADD = 7
        const val ACTION_SWAP_GL_LAYER_ORDER = 8
        const val ACTION_SECONDARY_TO_MAIN = 9
        const val ACTION_REFRESH_LAYERS = 10
    }
}
