package com.mirator.photoeditorone.editor.ui.mucrop

import androidx.appcompat.app.AppCompatActivity

/**
 * The repackaged uCrop's crop screen, on androidx (the served uCrop 2.2.0's UCropActivity extends the
 * old support library's AppCompatActivity, which is not on the class path). The editor crops in
 * CropFragment inside itself: the ratio menu only names this class as the target of the crop intent
 * whose extras become the fragment's arguments, so it is never started.
 */
class CropActivity : AppCompatActivity()
