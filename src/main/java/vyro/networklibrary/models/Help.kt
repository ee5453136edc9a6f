/*
 * Serializable record for one help entry: title, description and path.
 */
package vyro.networklibrary.models

import kotlinx.serialization.Serializable

@Serializable
data class Help(
    val description: String,
    val path: String,
    val title: String
)
