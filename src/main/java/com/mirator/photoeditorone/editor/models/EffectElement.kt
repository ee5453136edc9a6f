package com.mirator.photoeditorone.editor.models

/**
 * K bounds items to EffectItem; getAbsoluteUrl takes one such item.
 */
interface EffectElement<K> where K : EffectItem {
    fun getElementId(): Int
    fun getElementName(): String
    fun getElementItems(): List<K>
    var isElementSelected: Boolean
    fun getAbsoluteUrl(effectItem: K): String
}
