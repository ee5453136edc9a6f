/*
 * Value-compared pair of a feature string and a selection flag.
 */
package ai.prinolix.gallery.presentation.gallery.repositories

data class DemoDataParams(val feature: String, val selectionEnable: Boolean)
