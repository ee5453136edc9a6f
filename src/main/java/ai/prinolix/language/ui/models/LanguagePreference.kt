/*
 * Holds the persisted language settings, read through flowSharedPreferences from DataHolder.
 */
package ai.prinolix.language.ui.models

import android.content.Context
import ai.prinolix.background.Repositories.DataHolder

class LanguagePreference(context: Context): DataHolder(context) {

    /**
     * Read once at construction, so later changes to the stored flag are not seen here.
     */
    val isScreenShown = flowSharedPreferences.getBoolean("isScreenShown", false).get()

    /**
     * Reads give LanguageCode.DEFAULT until a value is saved.
     */
    val languagePreference = flowSharedPreferences.getObject(
        key = "lang",
        serializer = com.google.android.material.shape.e(),
        defaultValue = LanguageCode.DEFAULT
    )
}
