package androidx.work.impl.constraints.trackers

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.data.repo.category.CategoryBaseUrl
import ai.prinolix.custom.data.repo.category.CategoryLoadFlow
import ai.prinolix.custom.data.repo.category.CategoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The app's category repository that the shrinker put under this name (not WorkManager code). It
 * reads `<folder>categories.json` from the assets of the AssetFileModelFactory [b_3], decodes it
 * with the Json [c] and keeps the list in [d].
 */
class h(@JvmField val b_3: Any?, @JvmField val c: Any?) : CategoryRepository {

    /** The categories read on the first load; null until then. */
    @JvmField
    var d: Any? = null

    /** The base url put before each category's folder and asset. */
    @JvmField
    val e_3: Any? = lazy(CategoryBaseUrl)

    /** The categories of [folder], with their asset urls made absolute. */
    fun c(folder: String): Flow<List<CategoryBO>> = flow {
        // The flow is cold, so CategoryLoadFlow runs again for each collector. It emits through
        // this flow's collector, so the categories arrive in that collector's context.
        CategoryLoadFlow(this@h, folder).collect(this)
    }
}
