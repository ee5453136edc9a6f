package ai.prinolix.background.models

/**
 * The app settings that travel with the current image (ImageResizeRepository.b_3): whether saved
 * backgrounds live in the app's internal storage instead of external storage.
 */
class AppConfig(@JvmField var useInternalStorage: Boolean = false)
