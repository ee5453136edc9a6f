/*
 * Routes a view click by the id given at construction: 0 starts the removal coroutine, and any
 * other id finishes the activity.
 */
package ai.prinolix.photoeditor.remove.ui

import android.view.View

internal class ClickListener(
    private val fragment: RemoverFragment,
    private val clickId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickId) {
            0 -> fragment.startRemovalCoroutine()

            else -> fragment.finishActivityCoroutine()
        }
    }
}
