package ai.prinolix.background.Fragments

import android.util.Log
import androidx.lifecycle.Observer

/**
 * Watches the background strip's progress state; it keeps that state observed while the strip is
 * shown and logs each change.
 */
class ProgressStateObserver : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Only logs; this observer changes nothing on screen.
        Log.d("AllFragment", "progress state: $value")
    }
}
