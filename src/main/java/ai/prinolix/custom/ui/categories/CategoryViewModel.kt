/*
 * Supplies the category screen's data.
 */
package ai.prinolix.custom.ui.categories

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.repo.category.CategoryRepository
import ai.prinolix.custom.data.repo.recent.RecentRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class CategoryViewModel @Inject constructor(
        val categoryRepository: CategoryRepository,
        val recentRepository: RecentRepository
): ViewModel() {

    /**
     * Assigned by the fragment before use; reading it earlier throws.
     */
    lateinit var configs: CustomConfig

    /**
     * The builder starts on Dispatchers.Default once observed. It is cancelled if no observer
     * stays active for 5000 ms and re-runs on the next observer if it had not finished.
     */
    val categories = liveData<List<Any>>(Dispatchers.Default, 5000L) {
        collectCategories(this@CategoryViewModel)
    }
}
