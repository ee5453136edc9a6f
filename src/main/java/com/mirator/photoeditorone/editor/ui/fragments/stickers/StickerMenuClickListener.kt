/*
 * Handles clicks for an AddTextFragment, with behaviour chosen by actionId: 0 navigates back
 * through the host's view model, and any other value logs an analytics event and opens a text
 * editor dialog for a new text. Everything runs inside with(host), so it reads and replaces the
 * host's own state, such as fontModelO.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers

import ai.prinolix.analytics.CustomEvent
import ai.prinolix.cipher.CipherKeys
import android.view.View
import com.mirator.photoeditorone.editor.models.FontModel

class StickerMenuClickListener(private val host: AddTextFragment, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        with(host) {
            when (actionId) {
                0 -> {
                    viewModel.navigateBack(requireActivity())
                }
                else -> {
                    googleAnalytics.logEvent(
                        CustomEvent(
                            "Text_Add_Text",
                            fragmentTag, 1
                        )
                    )
                    val fontModels: ArrayList<*>? = AddTextFragment.fontModelArrayList
                    // fetchFonts runs only when the list holds exactly one entry; a null list or
                    // any other size skips it.
                    if (fontModels != null && fontModels.size == 1) {
                        fetchFonts(fontSource, CipherKeys.cipherKey9.value)
                    }
                    // Every click replaces the host's fontModelO with a fresh default model (size
                    // 18, empty name and value, background type "1"), so the dialog starts blank.
                    fontModelO = FontModel(
                        "", isSelected = false, isDefault = true, fontName = "",
                        fontSize = 18f, value = "",
                        backgroundType = "1"
                    )
                    val mTextEditorDialogFragment =
                        TextEditorDialogFragment.newInstance(childFragmentManager, fontModelO)
                    // The callbacks and the tracker are attached after newInstance returns the
                    // dialog.
                    mTextEditorDialogFragment.callbacks = (
                        StickerClickAction(
                            this,
                            1
                        )
                    )
                    mTextEditorDialogFragment.analytics = googleAnalytics
                }
            }
        }
    }
}
