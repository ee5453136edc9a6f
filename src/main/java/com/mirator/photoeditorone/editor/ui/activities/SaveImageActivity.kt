package com.mirator.photoeditorone.editor.ui.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/**
 * The editor's save screen: it shows the image the editor has just saved to Pictures (the
 * intent's data); back returns to the editor to carry on.
 */
class SaveImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is built in code, with no layout resource. FIT_CENTER shows the whole image at
        // its aspect ratio.
        setContentView(ImageView(this).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // With no data in the intent, the view stays empty.
            setImageURI(intent.data)
        })
    }
}
