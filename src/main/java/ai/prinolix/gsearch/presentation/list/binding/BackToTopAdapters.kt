/*
 * Shows the back-to-top button only when showBackToTop is true; false or null removes it from
 * layout.
 */
package ai.prinolix.gsearch.presentation.list.binding

import android.view.View
import android.widget.Button
import androidx.databinding.BindingAdapter

@BindingAdapter("showBackToTop")
fun Button.showBackToTop(show: Boolean?) {

    if (show == true)
        visibility = View.VISIBLE
    else
        visibility = View.GONE
}
