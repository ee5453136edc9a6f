package ai.prinolix.utils

import ai.prinolix.background.ViewModels.GestureListener
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.mirator.language.ui.LanguageFragment

/**
 * Item-touch listener of the language list: its gestures go to a [GestureListener] in list mode,
 * which answers a long press on a row.
 */
class ItemClickHolder(
    context: Context,
    recyclerView: RecyclerView,
    val currentFragment: LanguageFragment?
) : RecyclerView.OnItemTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener(recyclerView, this))

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        // Returns false so the list keeps scrolling and rows get their touches; the detector only
        // watches.
        return false
    }

    /**
     * Never called, since onInterceptTouchEvent never claims the gesture.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
