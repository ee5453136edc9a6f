/*
 * Supplies either the activity's ViewModelStore or its default ViewModelProvider factory, chosen
 * by a fixed mode, as an untyped no-argument function.
 */
package ai.prinolix.background.activities

import androidx.activity.ComponentActivity

class ActivityViewModelSource internal constructor(
    private val activity: ComponentActivity,
    private val modelMode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (modelMode) {
            // Modes outside this list, such as 0, 2 or 27, fall through to the factory.
            1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25, 26, 28 -> activity.viewModelStore
            else -> activity.defaultViewModelProviderFactory
        }
    }
}
