/*
 * Mutable image record holding pixel size, two URLs and a premium flag.
 */
package ai.prinolix.gsearch.data.models

class GoogleImage(
    var width : Int = 0,
    var height : Int = 0,
    var imageUrl : String? = null,
    var originalImageUrl : String? = "",
    var isPremium : Boolean = false
)
