package ai.prinolix.background.ui.utils

/**
 * Loading state of the image that the processing dialog converts: Loading while it is read and
 * resized, Loaded once it is ready, Failed with the cause otherwise.
 */
sealed class ImageState

object Loading : ImageState()

object Loaded : ImageState()

/**
 * A class rather than an object, so each failure carries its own exception.
 */
class Failed(val exception: Exception) : ImageState()
