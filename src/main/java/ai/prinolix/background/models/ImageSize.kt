package ai.prinolix.background.models

/** A width and height in pixels. */
data class ImageSize(val width: Int, val height: Int)
