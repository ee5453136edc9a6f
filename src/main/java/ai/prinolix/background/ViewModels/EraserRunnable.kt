/*
 * Runnable posted to the eraser screen that picks an action by mode. Modes 0 and 1 both open the
 * gallery with select_from set to select_bg. Mode 2 starts BackgroundTask 3 on the AsyncTask pool.
 * Any other value restores the screen, re-enables the next button and replaces the eraser screen
 * with the editor.
 */
package ai.prinolix.background.ViewModels

import ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask
import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.activities.EraserActivity
import ai.prinolix.background.activities.GalleryActivity

import android.content.Intent
import android.os.AsyncTask
import android.view.View

class EraserRunnable(val baseActivity: EraserActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                baseActivity.startActivity(Intent(baseActivity, GalleryActivity::class.java).putExtra("select_from", "select_bg"))
                return
            }

            1 -> {
                baseActivity.startActivity(Intent(baseActivity, GalleryActivity::class.java).putExtra("select_from", "select_bg"))
                return
            }

            2 -> {
                val baseViewModel = baseActivity.viewModel
                if (baseViewModel != null) {
                    // When viewModel is null, mode 2 does nothing.
                    AsyncTask.execute(BackgroundTask(3, baseViewModel, baseActivity))
                }
            }

            else -> {
                val baseActivity2: EraserActivity = baseActivity
                baseActivity2.binding.root.visibility = View.VISIBLE
                baseActivity.binding.progressLayout.visibility = View.INVISIBLE
                baseActivity.binding.ivNext.isEnabled = true
                val intent = Intent(baseActivity, EditActivity::class.java)
                // The editor gets eraserActivity = true as an extra, and the eraser screen is
                // finished before the editor is started.
                intent.putExtra("eraserActivity", true)
                baseActivity.finish()
                baseActivity.startActivity(intent)
                return
            }
        }
    }

}
