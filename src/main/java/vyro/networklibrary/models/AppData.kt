/*
 * Holds decoded categories; a missing categories key yields an empty list.
 */
package vyro.networklibrary.models

import kotlinx.serialization.Serializable

@Serializable
data class AppData(
    var categories: MutableList<Category> = ArrayList()
)
