package com.mirator.photoeditorone.editor.ui.mucrop

import android.app.Activity
import android.content.Intent

/**
 * The outcome of the crop tool for its host: a result code and the data that goes with it (the
 * error under "ai.prinolix.background.Error" for a failed load).
 */
class CropResult(val fragment: CropFragment, val resultData: Intent) {
    /**
     * Any error extra, whatever its value, makes the result an error.
     */
    val resultCode: Int = if (resultData.hasExtra("ai.prinolix.background.Error")) RESULT_ERROR else Activity.RESULT_OK

    companion object {
        const val RESULT_ERROR = 96
    }
}
