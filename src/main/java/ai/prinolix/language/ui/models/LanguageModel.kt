/*
 * Pairs a language with a flag saying whether its row is selected.
 */
package ai.prinolix.language.ui.models

data class LanguageModel(
    val language : Language,
    val selected : Boolean
)
