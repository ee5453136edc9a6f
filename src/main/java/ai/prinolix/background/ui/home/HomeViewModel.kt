/*
 * Holds no state or logic; the empty constructor only lets the injector create it.
 */
package ai.prinolix.background.ui.home

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class HomeViewModel @Inject constructor() : ViewModel()
