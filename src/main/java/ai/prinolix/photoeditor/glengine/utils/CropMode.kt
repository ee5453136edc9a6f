package ai.prinolix.photoeditor.glengine.utils

/**
 * How an image is fitted into its container: whole inside it, or filling it and cropped.
 */
enum class CropMode {
    /**
     * CENTER_INSIDE may leave empty bars; CENTER_CROP leaves none but cuts edges.
     */
    CENTER_INSIDE,
    CENTER_CROP
}
