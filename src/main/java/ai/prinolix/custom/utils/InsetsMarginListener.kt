/*
 * Turns system bar heights into margins. The top view gets the status bar height as its top
 * margin, and the bottom view gets the navigation bar height as its bottom margin. The optional
 * callback then receives both values, for example 63 and 126, after the margins are set.
 */
package ai.prinolix.custom.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsMarginListener(
    val topView: View?,
    val bottomView: View?,
    val onInsets: ((statusHeight: Int, navHeight: Int) -> Unit)?,
    val mode: Int,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (mode == 0) {
            val statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // A null view is skipped, and a view whose layout params are not MarginLayoutParams
            // throws on the cast.
            topView?.let { it.layoutParams as ViewGroup.MarginLayoutParams }?.topMargin = statusHeight
            bottomView?.let { it.layoutParams as ViewGroup.MarginLayoutParams }?.bottomMargin = navHeight
            onInsets?.invoke(statusHeight, navHeight)
        } else {
            val statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            topView?.let { it.layoutParams as ViewGroup.MarginLayoutParams }?.topMargin = statusHeight
            bottomView?.let { it.layoutParams as ViewGroup.MarginLayoutParams }?.bottomMargin = navHeight
            onInsets?.invoke(statusHeight, navHeight)
        }
        // The insets are returned unchanged and not consumed, so child views still receive them.
        return insets
    }

}
