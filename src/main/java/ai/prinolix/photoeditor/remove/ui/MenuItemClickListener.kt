/*
 * Starts the view model's image save on the IO dispatcher in the view model's scope, then returns
 * true to mark the menu click as handled.
 */
package ai.prinolix.photoeditor.remove.ui

import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MenuItemClickListener(
    private val fragment: RemoverFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
            fragment.viewModel.saveImageTask()
        }
        return true
    }
}
