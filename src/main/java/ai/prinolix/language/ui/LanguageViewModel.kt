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
import ai.prinolix.language.ui.models.LanguageUiModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LanguageViewModel(
    preferenceManager: PreferenceManager,
    private val updateSelectedLanguage: UpdateSelectedLanguage,
    languagePreference: LanguagePreference
): ViewModel() {
    /**
     * Starts at the saved language (LanguageCode.DEFAULT until one is saved).
     */
    val languageFlow = MutableStateFlow(languagePreference.languagePreference.get())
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

    /** What the screen does once the choice is made. */
    sealed class EventMessage {
        object DisplayAd : EventMessage()
        object NavigateToHome : EventMessage()
    }

    private val eventChannel = Channel<EventMessage>(Channel.BUFFERED)

    /** One-shot events for the screen, each delivered once. */
    val events: Flow<EventMessage> = eventChannel.receiveAsFlow()

    /** The language rows, the chosen one flagged. */
    @Suppress("UNCHECKED_CAST")
    val activeLanguage: Flow<List<LanguageUiModel>> = languageStateHolder.map { it as List<LanguageUiModel> }

    /** Selects the row at [index] of the language list. */
    fun setLanguages(index: Int) {
        languageFlow.value = LanguageCode.values()[index]
    }

    /** Saves the language at [index] of the list and goes on to Home. */
    fun onApplyClick(index: Int) {
        updateSelectedLanguage(LanguageCode.values()[index])
        screenFlow.value = Destination.HOME
        viewModelScope.launch { eventChannel.send(EventMessage.NavigateToHome) }
    }
}
