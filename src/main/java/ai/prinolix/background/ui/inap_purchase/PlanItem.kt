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

    /** The card's view, which takes the selection clicks. */
    val view: ConstraintLayout
        get() = parent

    /** The analytics event of this plan, under its other name. */
    var eventName: String
        get() = analyticsEventId
        set(value) { analyticsEventId = value }

    /** Draws the card as selected again, after its details have changed. */
    open fun refresh() {
        applySelectedBackground()
    }

    open fun applyUnselectedBackground() {
        parent.background =
            ContextCompat.getDrawable(parent.context, R.drawable.package_life_un_selected_bg)
    }
}
