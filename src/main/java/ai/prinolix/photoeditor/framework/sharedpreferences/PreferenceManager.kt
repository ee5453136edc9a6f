/*
 * Opens one private SharedPreferences file for the app and writes the consent-requested flag into
 * it under a fixed key.
 */
package ai.prinolix.photoeditor.framework.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

class PreferenceManager(val context : Context) {

    /**
     * Every instance opens the same named file, so separate managers read and write the same
     * stored values.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("SharedPreferencePhotoStudio", Context.MODE_PRIVATE)

    fun setAdmobConsentRequested(value: Boolean) {
        val key = "admob_consent_requested"
        // stored by type: null and strings as String, ints as Int, anything else as Boolean
        val stored: Any? = value
        with(preferences) {
            when {
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                stored == null || stored is String -> edit().putString(key, stored as String?).apply()
                stored is Int -> edit().putInt(key, stored).apply()
                else -> edit().putBoolean(key, value).apply()
            }
        }
    }

}
