/*
 * One save option: a resource, a name, an image type, a pro flag and a changeable loading flag.
 */
package com.mirator.photoeditorone.editor.models

import com.mirator.photoeditorone.editor.ui.utils.ImageType

data class ImageSaveAs(
    val resource: Int,
    val name: String,
    val imageType: ImageType,
    val isPro: Boolean,
    var isLoading: Boolean
)
