/*
 * Supplies CreationExtras lazily, as a function object, for building view models from a deferred
 * ViewModelStoreOwner. Calling it resolves the Lazy owner, on first use only. It returns that
 * owner's default creation extras when the owner implements HasDefaultViewModelProviderFactory, or
 * CreationExtras.Empty otherwise.
 */
package ai.prinolix.background.Fragments.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * lazyOwner is resolved only when invoke runs, so constructing this object does not force the
 * owner to exist yet.
 */
class CreationExtrasLambda(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val index: Int
) : () -> CreationExtras {
    /**
     * Every index branch, else included, computes the same expression, so any Int gives the same
     * extras for a given owner.
     */
    override operator fun invoke(): CreationExtras {
        return when (index) {
            // The safe cast yields null for an owner without a default factory, and the elvis then
            // falls back to CreationExtras.Empty.
            0 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            1 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            2 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            3 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            4 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            5 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            6 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            7 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            8 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            9 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            10 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            11 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            // Indices above 12 or below 0 fall to else, which returns the same extras.
            12 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            else -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
