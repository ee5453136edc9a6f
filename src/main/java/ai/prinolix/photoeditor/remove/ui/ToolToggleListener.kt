/*
 * Maps a checked button in the tool toggle group to a brush mode on the fragment's view model. The
 * erase button sets DESELECTED and the draw button sets SELECTED. Uncheck events and any other
 * button ids are ignored.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.background.R
import ai.prinolix.photoeditor.remove.ui.model.BrushMode
import com.google.android.material.button.MaterialButtonToggleGroup

internal class ToolToggleListener(
    private val fragment: RemoverFragment
) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(
        btnGroup: MaterialButtonToggleGroup?,
        tId: Int,
        isType: Boolean
    ) {
        if (isType) {
            when (tId) {
                R.id.btnErase -> {
                    // The mode only changes while the binding exists and the button has a root
                    // view.
                    if (fragment.binding?.btnErase?.rootView != null) {
                        fragment.viewModel.setFeatureSelection(
                            BrushMode.DESELECTED
                        )
                    }

                }
                R.id.btnDraw -> {
                    if (fragment.binding?.btnDraw?.rootView != null) {
                        fragment.viewModel.setFeatureSelection(
                            BrushMode.SELECTED
                        )
                    }

                }
            }
        }
    }
}
