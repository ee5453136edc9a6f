/*
 * A function object that takes an AdjustDetailModel and does nothing.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import com.mirator.photoeditorone.editor.models.AdjustDetailModel

object AdjustDetailNoOpAction : (AdjustDetailModel) -> Unit {

    override fun invoke(it: AdjustDetailModel) {}
}
