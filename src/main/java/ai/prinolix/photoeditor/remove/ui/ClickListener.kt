package ai.prinolix.photoeditor.remove.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ClickListener(
    private val fragment: RemoverFragment,
    private val clickId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickId) {
            // Removal runs in the fragment's lifecycle scope, so it is cancelled when the fragment
            // is destroyed.
            0 -> fragment.lifecycleScope.launch {
                startRemovalCoroutine(fragment)
            }

            else -> fragment.closeRemover()
        }
    }
}
