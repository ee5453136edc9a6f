/*
 * Yearly subscription card, built on PlanItem with a fixed sku key and analytics event id.
 * Selecting it also swaps the special-offer badge background and resets the continue button text,
 * and deselecting restores both. Each selection reads the free-trial period held on
 * PurchaseActivity.
 */
package ai.prinolix.background.ui.inap_purchase

import ai.prinolix.background.R
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import java.time.Period

class YearlyPlanHolder(
    parent: ConstraintLayout,
    continueBtnTextView: MaterialButton,
    specialOfferView: RelativeLayout)
: PlanItem(
    parent,
    "yearly_subscription",
    "IAP_12_Months_Plan"
) {
    val continueText: TextView = continueBtnTextView
    val specialOfferView: View = specialOfferView

    override fun applySelectedBackground() {
        super.applySelectedBackground()

        parent.also { view ->
            specialOfferView.background =
                ContextCompat.getDrawable(view.context, R.drawable.package_extras_bg)

            with(PurchaseActivity.freeTrialPeriod) {
                // An empty trial period skips parsing.
                if (isEmpty()) {
                    view.context.resources.getString(R.string._7_day_free_trial)
                    continueText.text = view.context.resources.getString(R.string.continue_txt)
                } else {
                    // Period.parse takes ISO-8601 period text, so "P7D" gives days = 7, and any
                    // other text throws DateTimeParseException.
                    val berTime = Period.parse(this)
                    val days = berTime.days
                    val periods =
                        view.resources.getString(R.string._7_day_free_trial)
                    continueText.text = view.context.resources.getString(R.string.continue_txt)
                }
            }
        }
    }

    override fun applyUnselectedBackground() {
        super.applyUnselectedBackground()

        continueText.text = parent.context.resources.getString(R.string.continue_txt)
        // Restores the badge background that applySelectedBackground replaced.
        specialOfferView.background =
            ContextCompat.getDrawable(parent.context, R.drawable.package_extras_un_bg)
    }
}
