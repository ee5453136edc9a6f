/*
 * Rebuilds the category screen's arguments from a Bundle. It requires a non-null CustomConfig
 * under the key "configs" and throws otherwise.
 */
package ai.prinolix.custom.ui.categories

import ai.prinolix.custom.config.CustomConfig

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class CategoryFragmentArgs(
    val configs: CustomConfig
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
            // Setting the class loader first lets the Bundle unpack the CustomConfig class when
            // the value is read back.
            bundle.setClassLoader(CategoryFragmentArgs::class.java.classLoader)
            val __configs : CustomConfig?
            if (bundle.containsKey("configs")) {
                if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
                    // bundle.get returns whatever was stored, Parcelable or Serializable, so one
                    // cast covers both ways the action classes write it.
                    __configs = bundle.get("configs") as CustomConfig?
                } else {
                    throw UnsupportedOperationException(CustomConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__configs == null) {
                    throw IllegalArgumentException("Argument \"configs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a key holding null raise IllegalArgumentException with
                // different messages.
                throw IllegalArgumentException("Required argument \"configs\" is missing and does not have an android:defaultValue")
            }
            return CategoryFragmentArgs(__configs)
        }
    }
}
