package ai.prinolix.gallery.presentation.gallery.repositories

/**
 * Carries a feature name and whether selection is enabled.
 */
internal data class DemoDataParams(val feature: String, val selectionEnable: Boolean)
