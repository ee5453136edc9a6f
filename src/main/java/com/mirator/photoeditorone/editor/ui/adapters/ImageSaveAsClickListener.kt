package com.mirator.photoeditorone.editor.ui.adapters

import com.mirator.photoeditorone.editor.models.ImageSaveAs

/** A tap on a save-as format of the share sheet (ImageSaveAdapter). */
interface ImageSaveAsClickListener : ValueChangeListener {
    /**
     * Implementers must also provide ValueChangeListener's members.
     */
    fun onImageSaveFormatClick(imageSaveAs: ImageSaveAs, position: Int)
}
