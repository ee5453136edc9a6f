/*
 * Category record that kotlinx.serialization can read and write and that Parcelize can put in a
 * Bundle; JSON fields that are missing take the defaults, so id becomes 1.
 */
package ai.prinolix.custom.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CategoryBO(
    val id: Int = 1,
    val name: String = "",
    val searchQuery: String = "",
    val asset: String = "",
    val type: String = "",
) : Parcelable
