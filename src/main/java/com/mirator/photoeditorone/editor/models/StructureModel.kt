/*
 * Holds a float minimum, default and maximum, each zero unless given.
 */
package com.mirator.photoeditorone.editor.models

class StructureModel(
    val min: Float = 0f,
    val default: Float = 0f,
    val max: Float = 0f
)
