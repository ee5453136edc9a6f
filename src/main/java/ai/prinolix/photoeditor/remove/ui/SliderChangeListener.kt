/*
 * Handles slider changes for two fragment types, chosen by sliderId. With 0, the fragment is
 * treated as a RemoverFragment and the brush size is updated in a lifecycle coroutine. With any
 * other id, it is treated as an EditorFiltersFragment and the rounded value becomes the intensity
 * of the selected filter or overlay item. Only changes made by the user have any effect.
 */
package ai.prinolix.photoeditor.remove.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider
import com.mirator.photoeditorone.editor.models.FilterList
import com.mirator.photoeditorone.editor.models.OverlayList
import com.mirator.photoeditorone.editor.ui.fragments.EditorFiltersFragment
import com.mirator.photoeditorone.editor.ui.view.FilterRenderer
import com.mirator.photoeditorone.editor.ui.view.OverlayRenderer
import kotlin.math.roundToInt

internal class SliderChangeListener(
    private val fragment: Fragment,
    private val sliderId: Int
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (sliderId) {
            0 -> (fragment as RemoverFragment).apply {
                // launchWhenStarted holds the brush update until the fragment's lifecycle is at
                // least STARTED.
                if (fromUser) lifecycleScope.launchWhenStarted {
                    updateBrushSizeCoroutine(value)
                }
            }


            else -> (fragment as EditorFiltersFragment).apply {
                if (fromUser) {
                    // filterMode picks the target: filterItems with the filter renderer, or
                    // overLayItems with the overlay renderer, both indexed by selectedElementIndex
                    // and selectedItemIndex.
                    if (filterMode) {
                        (filterItems[selectedElementIndex].cItems[selectedItemIndex] as FilterList.FilterElements.CItem).iIntensity =
                            value.roundToInt()
                        val renderer = filterEffect!!.target as FilterRenderer
                        val intensity = com.google.firebase.b.r(
                            value.roundToInt().toFloat(),
                            0f,
                            100f,
                            0f,
                            1f
                        )
                        // The intensity only reaches the filter while the renderer is in mode 1
                        if (renderer.mode == 1) {
                            val filter = renderer.filter
                            filter.intensity = intensity
                            // The value is kept on the filter and also passed to setFloat at the
                            // filter's intensityLocation.
                            filter.setFloat(intensity, filter.intensityLocation)
                        }

                        // A render is requested even when the renderer is not in mode 1, so the
                        // view redraws after the item's intensity changes.
                        this.renderer!!.requestRender()


                    } else {
                        (overLayItems[selectedElementIndex].cItems[selectedItemIndex] as OverlayList.OverlayElement.CItem).iIntensity =
                            value.roundToInt()
                        (overlayEffect!!.target as OverlayRenderer).setIntensity(value.roundToInt())
                        // Here the overlay renderer takes the rounded integer intensity directly,
                        // without the conversion used in the filter branch.
                        this.renderer!!.requestRender()
                    }

                }
            }


        }
    }

}
