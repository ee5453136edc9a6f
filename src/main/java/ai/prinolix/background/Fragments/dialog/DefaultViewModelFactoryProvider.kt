/*
 * Supplies the default ViewModel factory of a lazily resolved store owner. It falls back to the
 * fragment's own factory, and stores index without reading it.
 */
package ai.prinolix.background.Fragments.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class DefaultViewModelFactoryProvider(
    val fragment: Fragment,
    val lazyOwner: Lazy<ViewModelStoreOwner>,
    val index: Int
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazyOwner.value resolves the owner here, on the first invoke, not at
        // construction.
        return (lazyOwner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
