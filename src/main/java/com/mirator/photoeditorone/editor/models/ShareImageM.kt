/*
 * Holds a share entry's name, an integer resource and a selection flag.
 */
package com.mirator.photoeditorone.editor.models

class ShareImageM(
        val name: String,
        val resource: Int,
        val isSelected: Boolean
)
