/*
 * Immutable value that pairs a url string with a title and a description.
 */
package ai.prinolix.background.models

data class PsFeatureModel(
    val url: String,
    val title: String,
    val description: String,
)
