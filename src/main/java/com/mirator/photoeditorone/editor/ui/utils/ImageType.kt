package com.mirator.photoeditorone.editor.ui.utils

/**
 * The formats the save-as list offers.
 */
enum class ImageType {
    JPEG,
    PNG,
    /**
     * PDF has no FileType, so no MIME type goes with it.
     */
    PDF
}
