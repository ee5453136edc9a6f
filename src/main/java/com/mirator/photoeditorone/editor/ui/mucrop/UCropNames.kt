package com.mirator.photoeditorone.editor.ui.mucrop

/**
 * The host of the crop tool: the editor, which hears fit and crop results.
 */
typealias CropListener = com.mirator.photoeditorone.editor.ui.adapters.CropListener

/**
 * uCrop's own crop screen; the ratio menu names it as the target of the crop intent it builds.
 */
typealias CropActivity = com.yalantis.ucrop.UCropActivity
