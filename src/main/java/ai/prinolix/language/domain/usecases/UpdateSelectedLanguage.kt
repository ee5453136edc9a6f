/*
 * Saves a chosen language code into the stored language preference; callers invoke the object like
 * a function.
 */
package ai.prinolix.language.domain.usecases

import ai.prinolix.language.ui.models.LanguageCode
import ai.prinolix.language.ui.models.LanguagePreference

class UpdateSelectedLanguage(private val prefs: LanguagePreference) : (LanguageCode) -> Unit {

    override fun invoke(language: LanguageCode) {
        prefs.languagePreference.set(language)
    }
}
