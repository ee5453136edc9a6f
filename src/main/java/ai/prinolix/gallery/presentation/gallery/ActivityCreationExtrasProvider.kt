/*
 * Supplies the host activity's default ViewModel creation extras as a no-argument function, so a
 * fragment can build view models with the activity's extras instead of its own.
 */
package ai.prinolix.gallery.presentation.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    val fragment: Fragment,
    val type: Int
) : Function0<CreationExtras> {

    fun getCreationExtras(): CreationExtras {
        fragment.requireActivity().defaultViewModelCreationExtras.apply {
            when (type) {
                0 -> this
                else -> this
            }
        }.also { return it }
    }

    /**
     * Lets the object be passed wherever a () -> CreationExtras is expected.
     */
    override fun invoke(): CreationExtras {
        return getCreationExtras()
    }
}
