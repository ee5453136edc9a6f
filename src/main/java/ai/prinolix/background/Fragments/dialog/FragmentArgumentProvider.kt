/*
 * Acts as a no-argument function whose Any result is picked by kind: the fragment's arguments, the
 * activity's view model store, a view model factory, the fragment's default creation extras, or
 * else the fragment itself.
 */
package ai.prinolix.background.Fragments.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

// Supplies the fragment itself, its arguments or its view model store, factory or extras; kind selects which.
class FragmentArgumentProvider(
    val fragment: Fragment,
    val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any = when (kind) {
        3, 5, 7, 10 -> requireBundle()
        12, 18 -> fragment.requireActivity().viewModelStore
        13, 16, 19 -> providerFactory()
        15 -> fragment.defaultViewModelCreationExtras
        else -> fragment
    }

    fun requireBundle(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

    /**
     * Kind 16 gets the fragment's own factory, while kinds 13 and 19 get the activity's.
     */
    fun providerFactory(): ViewModelProvider.Factory = when (kind) {
        16 -> fragment.defaultViewModelProviderFactory
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
