package com.google.android.datatransport.runtime.scheduling.jobscheduling

import ai.prinolix.ratingBars.OnRatingChangeListener
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.RateDialogFragment

/**
 * The app's rating-bar listener that the shrinker put under this name (not datatransport code):
 * kind 20 records each new rating on the RateDialogFragment [target].
 */
class h(private val target: Any, private val kind: Int) : OnRatingChangeListener {

    /** The bar's rating changed to [rating]. */
    fun d(rating: Int) {
        // Only kind 20 is handled. Any other kind throws on the first rating change, so a new kind
        // needs its own branch.
        when (kind) {
            20 -> (target as RateDialogFragment).lastRating = rating
            else -> throw UnsupportedOperationException("h kind $kind")
        }
    }
}
