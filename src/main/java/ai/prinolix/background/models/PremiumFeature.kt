/*
 * Immutable value that holds only a title string and compares by value.
 */
package ai.prinolix.background.models

data class PremiumFeature(
    val title: String,
)
