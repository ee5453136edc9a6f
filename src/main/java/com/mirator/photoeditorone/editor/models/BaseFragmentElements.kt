/*
 * Serializable list of fragment elements, each with a drawable string, id, name and a selection
 * flag that starts false.
 */
package com.mirator.photoeditorone.editor.models

import kotlinx.serialization.Serializable

@Serializable
data class BaseFragmentElements(
    var fragmentElements: List<FragmentElement>
) {
    @Serializable
    data class FragmentElement(
        var fDrawable: String,
        var fId: Int,
        var fName: String,
        var isSelected: Boolean = false
    )
}
