/*
 * Serializable wrapper holding the list of help entries under the key help.
 */
package vyro.networklibrary.models

import kotlinx.serialization.Serializable

@Serializable
data class HelpData(
    val help: List<Help>
)
