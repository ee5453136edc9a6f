/*
 * Supplies a ViewModelStore lazily as a function object, resolving the Lazy owner on call and
 * returning its store.
 */
package ai.prinolix.background.Fragments.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val lazyOwner: Lazy<ViewModelStoreOwner>, private val index: Int) : () -> ViewModelStore {
    /**
     * All index branches, else included, return the same owner's store, so the index does not
     * change the result. The Lazy resolves the owner once and reuses it afterwards.
     */
    override operator fun invoke(): ViewModelStore = when (index) {
        0 -> lazyOwner.value.viewModelStore
        1 -> lazyOwner.value.viewModelStore
        2 -> lazyOwner.value.viewModelStore
        3 -> lazyOwner.value.viewModelStore
        4 -> lazyOwner.value.viewModelStore
        5 -> lazyOwner.value.viewModelStore
        6 -> lazyOwner.value.viewModelStore
        7 -> lazyOwner.value.viewModelStore
        8 -> lazyOwner.value.viewModelStore
        9 -> lazyOwner.value.viewModelStore
        10 -> lazyOwner.value.viewModelStore
        11 -> lazyOwner.value.viewModelStore
        12 -> lazyOwner.value.viewModelStore
        else -> lazyOwner.value.viewModelStore
    }
}
