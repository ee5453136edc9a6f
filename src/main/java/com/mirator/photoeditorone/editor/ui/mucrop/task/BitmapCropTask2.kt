package com.mirator.photoeditorone.editor.ui.mucrop.task

/**
 * Decodes the crop tool's source image off the main thread, down to the given size (uCrop's
 * bitmap load task).
 */
typealias BitmapCropTask2 = com.yalantis.ucrop.task.BitmapLoadTask
