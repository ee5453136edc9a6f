package ai.prinolix.language.ui

import ai.prinolix.background.ViewModels.ModeFlow
import ai.prinolix.language.domain.usecases.UpdateSelectedLanguage
import ai.prinolix.language.ui.models.Language
import ai.prinolix.language.ui.models.LanguageCode
import ai.prinolix.language.ui.models.LanguageModel
import ai.prinolix.language.ui.models.LanguagePreference
import ai.prinolix.photoeditor.framework.sharedpreferences.PreferenceManager
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class LanguageViewModel(
    preferenceManager: PreferenceManager,
    private val updateSelectedLanguage: UpdateSelectedLanguage,
    languagePreference: LanguagePreference
): ViewModel() {
    /**
     * Holds LanguageCode.DEFAULT until something writes a new value.
     */
    val languageFlow = MutableStateFlow(LanguageCode.DEFAULT)
    val languageStateHolder = ModeFlow(languageFlow, 1)

    private val screenFlow = MutableStateFlow(Destination.NOWHERE)
    /**
     * This is the same flow instance, not a snapshot, so both names see every update.
     */
    val screenFlowCopy = screenFlow

    val languageListFlow = MutableStateFlow(emptyList<LanguageModel>())

    init {
        // A set keeps each locale once, in insertion order. Every entry must match a Language
        // locale, or construction throws IllegalArgumentException.
        val localesList = mutableSetOf(
            "en", "pt", "es", "ar", "fr", "in-rID"
        )
        // The first locale in the list starts out selected
        val languageList = localesList.mapIndexed { index, locale ->
            LanguageModel(
                language = Language.values().find { it.locale == locale }
                    ?: throw IllegalArgumentException("No language found with this local "),
                selected = index == 0
            )
        }
        languageListFlow.value = languageList
    }
}
