package com.mirator.photoeditorone.editor.ui.activities

import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.ImageSaver
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mirator.photoeditorone.editor.ui.utils.FileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The editor's save screen: it saves the edited image of the current session through MediaStore
 * into Pictures/<app_name_Save> as a JPEG and shows the saved copy. With no image, or when the
 * save fails, it says so and closes.
 */
class SaveImageActivity : AppCompatActivity() {

    /** The saved image, once written. */
    var savedUri: Uri? = null

    lateinit var preview: ImageView
    lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        preview = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        progress = ProgressBar(this)
        root.addView(preview, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(root)

        val bitmap = (com.google.firebase.perf.logging.b.u()?.value as BackgroundModel?)?.sourceBitmap
        if (bitmap == null) {
            Toast.makeText(this, "Cannot Save Image, Please try again.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) {
                try {
                    ImageSaver.saveBitmap(this@SaveImageActivity, bitmap, FileType.JPEG, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            progress.visibility = ProgressBar.GONE
            if (uri == null) {
                Toast.makeText(this@SaveImageActivity, "Cannot Save Image, Please try again.", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                savedUri = uri
                preview.setImageURI(uri)
                Toast.makeText(this@SaveImageActivity, "Image Saved", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
