/*
 * Builds and shows a title-less progress dialog with a transparent window background from a
 * layout, keeping the dialog and its circular indicator in fields so other code can reach and
 * dismiss them later. The companion field can hold one shared instance.
 */
package com.prinolix.downloadlib.dialogs

import ai.prinolix.background.R
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator

class DownloadProgressDialog {
    companion object {
        @JvmField
        var instance: DownloadProgressDialog? = null
    }
    /**
     * This field is lateinit and set only by show, so reading it before the first show throws.
     */
    lateinit var  mDialog: Dialog
    lateinit var  mProgressBar: CircularProgressIndicator
    fun show(context: Context, message : String) {
        mDialog = Dialog(context)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        mDialog.setContentView(R.layout.prograss_bar_dialog)
        mProgressBar =  mDialog.findViewById<CircularProgressIndicator>(R.id.progressView)!!
        val msg_title = mDialog.findViewById<TextView>(R.id.loadingView)!!
        mProgressBar.visibility = View.VISIBLE
        // Back can cancel the dialog, but taps outside the window do not.
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.show()
    }
}
