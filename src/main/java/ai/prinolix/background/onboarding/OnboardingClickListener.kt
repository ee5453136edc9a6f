/*
 * Handles both onboarding buttons. Type CLICK1 advances the pager one page, and on the last page
 * it opens HomeActivity instead. Any other type opens HomeActivity straight away. Both exits add
 * the onBoarding extra set to true and finish the activity, so going back does not return to
 * onboarding.
 */
package ai.prinolix.background.onboarding

import ai.prinolix.background.ui.home.HomeActivity

import android.content.Intent
import android.view.View

class OnboardingClickListener(
    val activity: OnboardingActivity,
    val type : Int
): View.OnClickListener {
    override fun onClick(v: View?) {

        when(type) {
            CLICK1 -> {
                val currentPosition = activity.binding.onboardingViewPager.currentItem
                // Example: with 4 items at position 2, 3 < 4 moves to page 3. At position 3, 4 < 4
                // fails, so HomeActivity opens.
                if (currentPosition + 1 < activity.onboardingAdapter.itemCount) {
                    activity.binding.onboardingViewPager.setCurrentItem(currentPosition + 1, true)
                    return
                }

                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtra("onBoarding", true)
                activity.startActivity(intent)
                activity.finish()
            }

            else -> {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtra("onBoarding", true)
                activity.startActivity(intent)
                activity.finish()

            }
        }

    }

    companion object {
        internal val CLICK1 = 0
        internal val CLICK2 = 1
    }
}
