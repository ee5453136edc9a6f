/*
 * Parcelable photo entry in which only id and image are required; thumb falls back to a fixed
 * hosted image and isPremium falls back to false.
 */
package ai.prinolix.custom.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoBO(
    val id: String,
    val thumb: String = ("https://media.example/" +
            "appStuff/files/" +
            "android/features/backdrop/backdrop-elements-v2/solids/thumb_1.webp"),
    val image: String,
    val isPremium: Boolean = false,
) : Parcelable
