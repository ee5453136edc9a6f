package com.mirator.photoeditorone.editor.ui.adapters

import com.mirator.photoeditorone.editor.models.ShareImageM

/** A tap on a share target of the share sheet (BackgroundAdapter's share mode). */
interface ShareItemClickListener : ProgressListener {
    /**
     * Implementers must also provide ProgressListener's members.
     */
    fun onShareClick(image: ShareImageM, position: Int)
}
