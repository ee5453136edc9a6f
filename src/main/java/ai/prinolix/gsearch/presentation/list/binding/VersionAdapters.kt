/*
 * Shows a fixed version label only when Config.settings.isDebugApp is set, and otherwise removes
 * the TextView; the bound value is ignored.
 */
package ai.prinolix.gsearch.presentation.list.binding

import ai.prinolix.gsearch.Config
import ai.prinolix.gsearch.utils.gone
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("version")
fun TextView.version(@Suppress("UNUSED_PARAMETER") glue: Any?) {

    if (Config.settings.isDebugApp) text = "v1.0.3"
    else gone(this)
}
