package ai.prinolix.gsearch.utils

import android.view.View

/**
 * Visibility helpers, usable as `view.gone()` or `gone(view1, view2)`.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's space in the layout; GONE gives it up.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * With no views passed, each vararg helper does nothing.
 */
fun gone(vararg views: View) {
    views.forEach { it.gone() }
}

fun visible(vararg views: View) {
    views.forEach { it.visible() }
}

fun invisible(vararg views: View) {
    views.forEach { it.invisible() }
}
