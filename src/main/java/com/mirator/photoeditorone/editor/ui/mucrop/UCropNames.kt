package com.mirator.photoeditorone.editor.ui.mucrop

/**
 * The host of the crop tool: the editor, which hears fit and crop results.
 */
typealias CropListener = com.mirator.photoeditorone.editor.ui.adapters.CropListener
