package ai.prinolix.background.ui.home

import androidx.activity.ComponentActivity

// Shared provider: the id selects whether the activity's view model store or its default factory is returned
class ActivityStoreProvider(private val activity: ComponentActivity, private val classId: Int) : () -> Any {

    override fun invoke(): Any {
        // Ids 0, 2 and any unknown id return the view model store; only 1 and 3 return the default
        // factory.
        return when (classId) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelProviderFactory
            2 -> activity.viewModelStore
            3 -> activity.defaultViewModelProviderFactory
            else -> activity.viewModelStore
        }
    }
}
