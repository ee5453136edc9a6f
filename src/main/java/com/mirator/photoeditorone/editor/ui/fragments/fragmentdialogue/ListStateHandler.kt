/*
 * Passes each value emitted for one save-as row to its share fragment, chosen by index: index 2
 * casts the value to a String and launches an Intent with it as the action through the fragment's
 * result launcher, while every other index casts it to ImageLoadState.
 */
package com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue

import com.mirator.photoeditorone.editor.ui.utils.ErrorState
import com.mirator.photoeditorone.editor.ui.utils.ImageLoadState
import com.mirator.photoeditorone.editor.ui.utils.LoadingState
import com.mirator.photoeditorone.editor.ui.utils.SuccessState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ListStateHandler(
    val fragment: ShareFragment,
    val index: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    fun handleState(it: ImageLoadState) {
        // Loading flags the row and redraws it; success marks it saved and keeps the content URI
        // on the fragment, and error marks it unsaved.
        when (it) {
            is LoadingState -> {
                // Assumes the adapter has an item at index; a null there throws at !!.
                fragment.saveAsAdapter.items[index]!!.isLoading = (
                    true
                )
                fragment.saveAsAdapter.notifyItemChanged(index)
            }
            is SuccessState -> {
                fragment.saveAsAdapter.markSaved(index, true)
                fragment.imageUri = it.contentUri
            }
            is ErrorState -> {
                fragment.saveAsAdapter.markSaved(index, false)
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> handleState(p1 as ImageLoadState)
            1 -> handleState(p1 as ImageLoadState)
            2 -> fragment.resultLauncher.launch(android.content.Intent(p1 as String))
            else -> handleState(p1 as ImageLoadState)
        }
    }

}
