package ai.prinolix.language.domain.usecases

import ai.prinolix.language.ui.models.LanguageCode
import ai.prinolix.language.ui.models.LanguagePreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpdateSelectedLanguageTest {
    @Test
    fun chosenLanguageIsSavedAndReadBackByTheNextStart() {
        val context = RuntimeEnvironment.getApplication()
        // A fresh store on a new Robolectric application starts with no saved choice, so the
        // default is read.
        assertEquals(LanguageCode.DEFAULT, LanguagePreference(context).languagePreference.get())

        UpdateSelectedLanguage(LanguagePreference(context)).invoke(LanguageCode.FRENCH)

        // A new LanguagePreference over the same context reads what the earlier one wrote, as the
        // next start would.
        assertEquals(LanguageCode.FRENCH, LanguagePreference(context).languagePreference.get())
    }
}
