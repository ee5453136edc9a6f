package ai.prinolix.framework.editingsession

/**
 * The format an edited image is exported in: the file extension of the saved name and the MIME
 * type given to MediaStore.
 */
enum class ImageFormat(val extension: String, val mimeType: String) {
    PNG("png", "image/png"),
    /**
     * The file extension is jpg while the MIME type spells jpeg.
     */
    JPEG("jpg", "image/jpeg")
}
