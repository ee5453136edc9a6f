/*
 * A mutable record of a titled width and height option with its selection state.
 */
package com.mirator.photoeditorone.editor.models

data class FitRatioModel(
    var title: String,
    var selectedImage: Int,
    var unSelectedImage: Int,
    var width: Int,
    var height: Int,
    var selectedPosition: Int
)
