package ai.prinolix.background.Repositories

import android.content.Context
import com.fredporciuncula.flow.preferences.FlowSharedPreferences

/** Base of the app's stored settings: its default shared preferences, read as flows. */
open class DataHolder(context: Context) {
    /**
     * This file name is the default shared preferences name, so values stored through that default
     * are visible here too.
     */
    val flowSharedPreferences = FlowSharedPreferences(
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    )
}
