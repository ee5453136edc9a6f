package ai.prinolix.background.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A small container of image metadata.
 */
@Parcelize
data class InAppImage(
    // Reference to the image Uri.
    val imageUri: String,
    val directory: String
) : Parcelable
