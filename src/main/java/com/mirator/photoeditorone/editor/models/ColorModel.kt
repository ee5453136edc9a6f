/*
 * Pairs a color int with a mutable selection flag.
 */
package com.mirator.photoeditorone.editor.models

data class ColorModel(
    var mColor: Int,
    var isSelected: Boolean
)
