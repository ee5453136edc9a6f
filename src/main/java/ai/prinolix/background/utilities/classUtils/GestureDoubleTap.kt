package ai.prinolix.background.utilities.classUtils

import android.view.GestureDetector
import android.view.MotionEvent
import com.mirator.photoeditorone.editor.ui.mucrop.CropFragment

/**
 * Double-tap gestures, by [kind]. Kind 1: a double tap on the crop tool's rotate wheel turns the
 * image back to 0 degrees and fits it into the crop bounds again.
 */
class GestureDoubleTap(private val target: Any, private val kind: Int) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Other kinds keep the default handling, which reports the double tap as not consumed.
        if (kind != 1) return super.onDoubleTap(e)
        val fragment = target as CropFragment
        val view = fragment.cropImageView ?: return false
        // Rotating by the negative of the current angle lands on exactly 0 degrees, whatever the
        // angle was.
        view.postRotate(-view.currentAngle)
        view.setImageToWrapCropBounds()
        return true
    }
}
