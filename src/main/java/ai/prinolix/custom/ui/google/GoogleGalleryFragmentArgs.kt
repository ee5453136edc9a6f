/*
 * Reads the gallery fragment's navigation arguments from a Bundle and holds them as a non-null
 * CustomConfig and a category string. fromBundle requires the "configs" key with a non-null value
 * and throws IllegalArgumentException otherwise, while "categoryType" falls back to a fixed
 * default when the key is absent but throws when the key is present with a null value. Two
 * instances are equal, and hash alike, when both fields are equal.
 */
package ai.prinolix.custom.ui.google

import ai.prinolix.custom.config.CustomConfig

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

class GoogleGalleryFragmentArgs(
    val configs: CustomConfig,
    val categoryType: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoogleGalleryFragmentArgs {
            // The class loader lets the Bundle unmarshal parcelled or serialized app classes such
            // as CustomConfig.
            bundle.classLoader = GoogleGalleryFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("configs")) {
                throw IllegalArgumentException(
                    "Required argument \"configs\" is missing and does not have an android:defaultValue"
                )
            }
            val configs: CustomConfig?
            if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java) || Serializable::class.java.isAssignableFrom(
                    CustomConfig::class.java
                )
            ) {
                // If the stored value is of another type, this cast throws ClassCastException.
                configs = bundle["configs"] as CustomConfig?
            } else {
                throw UnsupportedOperationException(
                    CustomConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (configs == null) {
                throw IllegalArgumentException(
                    "Argument \"configs\" is marked as non-null but was passed a null value."
                )
            }
            @Suppress("NAME_SHADOWING") val categoryType: String?
            categoryType = if (bundle.containsKey("categoryType")) {
                bundle.getString("categoryType")
                    ?: throw IllegalArgumentException(
                        "Argument \"categoryType\" is marked as non-null but was passed a null value."
                    )
            } else {
                "https://assets.example/features/backdrop/solids/thumb_1.webp"
            }
            return GoogleGalleryFragmentArgs(configs, categoryType)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleGalleryFragmentArgs) return false
        if (configs != other.configs) return false
        if (categoryType != other.categoryType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = configs.hashCode()
        // Combines the two hashes as 31 times the configs hash plus the categoryType hash,
        // matching the fields compared in equals.
        result = 31 * result + categoryType.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoogleGalleryFragmentArgs(configs=$configs, categoryType=$categoryType)"
    }
}
