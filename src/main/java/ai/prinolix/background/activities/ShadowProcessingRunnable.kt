/*
 * Runs ShadowActivity work as a plain Runnable, with mode selecting the task. Mode 0 builds the
 * shadow editor from the current background bitmap and a transparent mask, passing both through
 * the e0 helpers. It then creates a ShadowProcessor as shadowModel and wires the shadow view,
 * adapter and listeners to it. Mode 1 hands off to ShadowActivity.goBack, and every other mode
 * pushes the view's m1 into the model.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.models.StrokeModel as ForegroundImage
import ai.prinolix.background.models.BackgroundModel as ImageData
import ai.prinolix.background.shadow.ShadowProcessor
import ai.prinolix.background.utilities.BitmapUtils as ImageUtils
import android.content.Intent
import android.graphics.Bitmap
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ShadowProcessingRunnable(val activity: ShadowActivity, val mode: Int) : Runnable {

    override fun run() {
        val b = activity
        when(mode) {

            0 -> {
                    try {
                        val bitmap: Bitmap = ImageData.getInstance().getBitmap(false)
                        val bgBlurredBitmap = ImageUtils.loadTransparentMask(b)
                        val matrix = kotlinx.coroutines.e0.f(bitmap)
                        val shadowBitmap: Bitmap =
                            kotlinx.coroutines.e0.e(
                                bgBlurredBitmap.copy(bgBlurredBitmap.config!!, true),
                                matrix
                            )
                        val foreground: Bitmap = kotlinx.coroutines.e0.e(bitmap, matrix)
                        // shadowModel is assigned before the view is wired, because setSp and the
                        // restore block below read it.
                        b.shadowModel =
                            ShadowProcessor(
                                shadowBitmap,
                                b
                            )
                        b.binding!!.shadowView.foregroundImage = ForegroundImage(foreground)
                        b.binding!!.shadowView.setSp( b.shadowModel)
                        b.initViews()
                        b.setupListeners()
                        b.dimShadowIcon()

                        // Restore saved shadow state
                        if ( b.shadowModel!!.hasMetadata()) {
                            b.binding!!.shadowView.setMatrix( b.shadowModel!!.current.matrix)
                            b.selectTab( b.currentTab)
                            b.initViews()
                            for (item in b.adapter!!.items) {
                                item.selected =  b.shadowModel!!.current.type == item.color
                            }
                            b.adapter!!.notifyDataSetChanged()
                        }
                        // Update stroke icon
                         b.updateStrokeIcon( b.shadowModel!!.current.type)
                         // The model is synced with the view's m1 once the listeners are attached.
                         b.shadowModel!!.update( b.binding!!.shadowView.m1)
                        b.binding!!.shadowView.gestureListener = b
                    }
                    catch (ex: Exception) {
                    // Any failure during setup is reported to Crashlytics, and the user is sent to
                    // GalleryActivity with select_bg to pick a background.
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    b.startActivity(
                        Intent(b, GalleryActivity::class.java)
                            .putExtra("select_from", "select_bg")
                    )


                }
            }

            1 -> ShadowActivity.goBack(b)

           else ->  b.shadowModel!!.update(b.binding!!.shadowView.m1)


        }
    }
}
