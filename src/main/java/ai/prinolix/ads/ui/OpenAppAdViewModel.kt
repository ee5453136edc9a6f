/*
 * Holds one mutable flag, false at creation, kept as ViewModel state.
 */
package ai.prinolix.ads.ui

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class OpenAppAdViewModel @Inject constructor() : ViewModel() {

    @JvmField
    var isAdShowing = false
}
