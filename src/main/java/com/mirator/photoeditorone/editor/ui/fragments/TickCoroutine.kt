/*
 * Applies the changes on the IO dispatcher. Back on the caller's dispatcher, it logs
 * Adjustment_Tick or Structure_Tick depending on the mode.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdjustFragment.tick() {
    withContext(Dispatchers.IO) {
        applyChanges()
    }
    if (isAdjustment){
        track("Adjustment_Tick")
    }else{
        track("Structure_Tick")
    }
}
