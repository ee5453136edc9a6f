/*
 * Holds two optional image strings in a mutable, java.io.Serializable data class.
 */
package vyro.networklibrary.models

import java.io.Serializable

data class ImageTemp(
    var imgBackOrig: String? = null,
    var imgFrontOrig: String? = null
) : Serializable
