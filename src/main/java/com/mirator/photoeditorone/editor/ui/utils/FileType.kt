package com.mirator.photoeditorone.editor.ui.utils

/**
 * The image file formats a bitmap is saved in, with their MIME types.
 */
enum class FileType(val mimeType: String) {
    JPEG("image/jpeg"),
    PNG("image/png");

    /**
     * getFormat matches anywhere in the name: "image/png" gives "png", "webp" gives "jpeg".
     */
    companion object {
        /** The image subtype that goes with a share target or format name: "png" for PNG, else "jpeg". */
        fun getFormat(name: String): String =
            if (name.contains("png", ignoreCase = true)) "png" else "jpeg"
    }
}

/**
 * The save tasks name the file format ImageFormat.
 */
typealias ImageFormat = FileType
