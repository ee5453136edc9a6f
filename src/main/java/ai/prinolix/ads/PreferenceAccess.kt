package ai.prinolix.ads

import ai.prinolix.photoeditor.framework.sharedpreferences.PreferenceManager

/**
 * Reads a stored flag, or [default] when none was stored.
 */
internal fun PreferenceManager.get(key: String, default: Boolean): Boolean? =
    if (preferences.contains(key)) preferences.getBoolean(key, default) else default
