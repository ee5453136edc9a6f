/*
 * Receives activity results for EditActivity and turns a picked image into part of the edit.
 * Handler 0 either opens PurchaseActivity, when the returned intent flags a premium choice, or
 * loads the returned URI as a custom image. Any other id decodes the URI into a bitmap and adds it
 * to the renderer as the primary layer. onPermissionResult posts one of two ActivityRunnable
 * actions to the UI thread, depending on whether permission was granted.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.BackgroundThreads.newthreads.ActivityRunnable
import ai.prinolix.background.BackgroundThreads.newthreads.EditTaskRunnable
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.background.utilities.overlayView.glview.OverlayItem
import ai.prinolix.background.utilities.overlayView.glview.LayerOptions
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class EditActivityResultListener(
    val actionId: Int,
    val activity: EditActivity
): ActivityResultCallback<ActivityResult> {


    override fun onActivityResult(result: ActivityResult) {
        val b = activity
        when(actionId) {

            0 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val data = result.data!!
                        // A true is_premium extra takes precedence, and any URI in the same result
                        // is then ignored.
                        if (data.getBooleanExtra("is_premium", false)) {
                            Intent(b, PurchaseActivity::class.java).apply {
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }.also { intent ->
                                b.startActivity(intent)
                            }
                        } else {

                            data.data?.let { uri ->
                                b.loadCustomImage(uri)
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {

                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val imageUri = result.data!!.data!!
                        // A decode failure yields null, so no layer is built and the current
                        // primaryLayer is kept.
                        val bm = try {
                            val inputStream = b.contentResolver.openInputStream(imageUri)
                            val bitmap = BitmapFactory.decodeStream(inputStream)
                            inputStream?.close()
                            bitmap
                        } catch (e: Exception) {
                            null
                        }
                        if (bm != null) {
                            // The layer gets a mutable copy of the decoded bitmap, while
                            // EditTaskRunnable action 8 receives the original bm.
                            b.primaryLayer = OverlayItem(
                                bm.copy(bm.config!!, true),
                                500,
                                LayerOptions(0),
                                true,
                                true,
                                false,
                                true,
                                b.renderer,
                                -1
                            )
                            // The layer starts at half scale. The task is queued on the renderer's
                            // thread before the layer is attached and a frame is requested.
                            b.primaryLayer!!.setScale(.5f)
                            b.renderer!!.queueEvent(EditTaskRunnable(b, bm, 8))
                            b.attachLayer(b.primaryLayer!!)
                            b.renderer!!.requestRender()
                        }
                    } catch (e: Exception) { }
                }
            }
        }

    }

    /**
     * ActivityRunnable 4 runs when permission is granted and 5 when it is denied; both are posted
     * to the UI thread.
     */
    fun onPermissionResult(isGranted: Boolean) {
        val b = activity
        if (isGranted) b.runOnUiThread(ActivityRunnable(4, b))
        else b.runOnUiThread(ActivityRunnable(5, b))
    }

}
