/*
 * Applies slider moves made by the user to the selected adjustment or structure entry, then shows
 * the value in endOpacity. Values set from code are ignored.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.background.databinding.AdjustCompareBinding
import com.google.android.material.slider.Slider

class SliderChangeListener(private val fragment: AdjustFragment, private val binding: AdjustCompareBinding) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        with(fragment) {
            with(binding) {
                if (fromUser) {
                    if (isAdjustment) {
                        // The float is truncated, so 42.9 is stored and applied as 42.
                        // selectedIndex must be a valid index into whichever list the mode
                        // selects.
                        effects[selectedIndex].seekBarProgress = value.toInt()
                        applyProgress(value.toInt())
                    } else {
                        structureList[selectedIndex].seekBarProgress = value.toInt()
                        applyProgress(value.toInt())
                    }
                    (endOpacity as android.widget.TextView).text = value.toString()
                }
            }
        }
    }
}
