/*
 * Pairs a ViewTypes value with a Help item that may be null.
 */
package vyro.networklibrary.models

data class AdapterModel(
    val viewType: ViewTypes,
    val videoModel: Help?
)
