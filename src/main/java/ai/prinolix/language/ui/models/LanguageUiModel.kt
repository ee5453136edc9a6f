/*
 * Pairs a language code with whether it is the current choice.
 */
package ai.prinolix.language.ui.models

data class LanguageUiModel(
    val language: LanguageCode,
    val isSelected: Boolean
)
