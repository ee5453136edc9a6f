package com.mirator.photoeditorone.editor.ui.mucrop.model

import android.graphics.Bitmap
import com.yalantis.ucrop.model.ExifInfo

/**
 * What the crop writes: the largest output size, the format and quality, the source and target
 * paths and the source's EXIF data. [toUCrop] gives uCrop's form for its crop task.
 */
class CropParameters {
    var maxOutputWidth: Int = 0
    var maxOutputHeight: Int = 0
    var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    /**
     * 0 to 100. It applies to JPEG; PNG is lossless and ignores it.
     */
    var compressQuality: Int = 90
    var imageInputPath: String? = null
    var imageOutputPath: String? = null
    var exifInfo: ExifInfo? = null

    /**
     * Built from the current values; later changes to these fields do not reach it.
     */
    fun toUCrop(): com.yalantis.ucrop.model.CropParameters =
        com.yalantis.ucrop.model.CropParameters(
            maxOutputWidth, maxOutputHeight, compressFormat, compressQuality,
            imageInputPath, imageOutputPath, exifInfo
        )
}
