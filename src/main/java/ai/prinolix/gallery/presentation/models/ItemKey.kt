package ai.prinolix.gallery.presentation.models

/**
 * A list item with a stable id, by which lists and downloads match it.
 */
interface ItemKey {
    /**
     * Two items with one id would be matched as the same item.
     */
    val id: Long
}
