/*
 * Parcelable settings handed to MainFragment; for Unsplash and "backdrop", basePath is
 * "unsplash/backdrop/" with "/" as separator.
 */
package ai.prinolix.custom.config

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomConfig(
    val isPremium: Boolean,
    val featureId: String,
    val source: ConfigSource
) : Parcelable {
    val basePath = "${source.name.lowercase()}${File.separator}$featureId${File.separator}"
}
