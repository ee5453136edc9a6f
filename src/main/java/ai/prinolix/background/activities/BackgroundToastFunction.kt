/*
 * Acts as a function chosen by kind. Kind 0 takes a Boolean and, when it is true, shows a centred
 * long toast, then returns Unit. Any other kind takes a Context and returns a new GalleryFragment.
 * The companion keeps one shared instance for each kind.
 */
package ai.prinolix.background.activities

import ai.prinolix.gallery.factories.GalleryProperties
import ai.prinolix.gallery.factories.GallerySettings
import ai.prinolix.gallery.factories.GalleryUISettings
import ai.prinolix.gallery.presentation.gallery.GalleryFragment
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.AppContextual

class BackgroundToastFunction(private val kind : Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // p1 must be a non-null Boolean here, or the cast throws.
            if (p1 as Boolean) {
                val toast = Toast.makeText(AppContextual.appContext, "Background  cannot be applied, please try again",
                    Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            Unit
        }
        else -> {
            // A non-Context argument throws ClassCastException at this cast.
            p1 as Context
            val uiSettings = GalleryUISettings()
            val settings = GallerySettings()
            val properties = GalleryProperties()
            GalleryFragment()
        }
    }
    companion object {
        /**
         * Callers reuse these two objects instead of building one per call.
         */
        val toastInstance = BackgroundToastFunction(kind = 0)
        val galleryInstance = BackgroundToastFunction(kind = 1)
    }
}
