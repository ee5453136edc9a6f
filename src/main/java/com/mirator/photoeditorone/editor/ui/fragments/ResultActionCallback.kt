/*
 * Routes an adapter's position callback by a fixed kind: kinds 0 and 2 pass position and last to
 * EditorFiltersFragment.onFilterItemClick, while kind 1 and every other value open
 * PurchaseActivity from the fragment.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import android.content.Intent

class ResultActionCallback(
    private val fragment: EditorFiltersFragment,
    private val kind: Int
) : (Int, Int) -> Unit {

    override fun invoke(position: Int, last: Int) {
        when (kind) {
            0 -> EditorFiltersFragment.onFilterItemClick(fragment, position, last)
            // requireActivity throws IllegalStateException if the fragment is detached when this
            // runs.
            1 -> fragment.startActivity(
                Intent(
                    fragment.requireActivity(),
                    PurchaseActivity::class.java
                ).apply {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            )
            2 -> EditorFiltersFragment.onFilterItemClick(fragment, position, last)
            else -> fragment.startActivity(
                Intent(
                    fragment.requireActivity(),
                    PurchaseActivity::class.java
                ).apply {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            )
        }
    }
}
