/*
 * Contract for a selectable group of effect items that can build an absolute URL for each item.
 */
package com.mirator.photoeditorone.editor.models

interface EffectElement<K> where K : EffectItem {
    val elementId: Int
    val elementName: String
    val elementItems: List<K>
    var isElementSelected: Boolean
    fun getAbsoluteUrl(effectItem: K): String
}
