package ai.prinolix.background.ui.inap_purchase

import ai.prinolix.background.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

/**
 * Base for a selectable plan card; subclasses override both background hooks to restyle extra
 * views with it.
 */
open class PlanItem(
    val parent: ConstraintLayout,
    val skuKey: String,
    var analyticsEventId: String
) {

    open fun applySelectedBackground() {
        parent.background =
            ContextCompat.getDrawable(parent.context, R.drawable.package_life_selected_bg)
    }

    open fun applyUnselectedBackground() {
        parent.background =
            ContextCompat.getDrawable(parent.context, R.drawable.package_life_un_selected_bg)
    }
}
