/*
 * Serves the fit screen's controls by type: 0 goes back, 1 resets the fit, and any other value
 * shows a short toast.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import android.view.View
import android.widget.Toast

class FitControlClickListener(private val fragment: FitFinalFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }
            1 -> {
                // The reset is skipped while buttons are disabled, and it disables them itself, so
                // repeat taps do nothing until they are enabled again.
                if (fragment.buttonsEnabled) {

                    // Scale is set back to 1 by 1 before loadBackground runs, so the reload starts
                    // from those values.
                    fragment.scaledWidth = 1
                    fragment.scaledHeight = 1

                    fragment.loadBackground()

                    fragment.setButtonsEnabled(false)

                    // The selections return to colour index 2 and ratio index 0, and
                    // notifyDataSetChanged redraws every row.
                    fragment.colorAdapter.selectedPosition = 2
                    fragment.colorAdapter.notifyDataSetChanged()

                    fragment.ratioAdapter.selectedPosition = 0
                    fragment.ratioAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                Toast.makeText(fragment.requireActivity(), "reset fit", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
