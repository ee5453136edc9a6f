/*
 * Restyles the onboarding screen each time ViewPager2 reports a selected page. It highlights the
 * matching indicator dot in yellow and sets the rest to white. On the last page it turns the
 * action button into a styled get-started button and hides skip. On other pages it restores the
 * next styling and shows skip.
 */
package ai.prinolix.background.onboarding

import ai.prinolix.background.R

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

/**
Updates the indicators and buttons when a page of the View Pager is selected
 **/
class OnboardingPageCallback(val activity: OnboardingActivity): ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {

        // Customizing Indicator Layout According to the Item Number of Pager
        val activityRef: OnboardingActivity = activity
        val indicatorLayout = activityRef.binding.indicatorLayout
        // Every child of indicatorLayout is cast to ImageView, so any other view type there
        // throws. The loop follows the child count, not the adapter count, so a position with no
        // matching child highlights no dot.
        for (i in 0 until indicatorLayout.childCount) {
            val indicator: ImageView = indicatorLayout.getChildAt(i) as ImageView
            if (i == position) {
                indicator.setImageDrawable(
                    ContextCompat.getDrawable(
                        activityRef.applicationContext,
                        R.drawable.ic_circle_yellow
                    )
                )
            } else {
                indicator.setImageDrawable(
                    ContextCompat.getDrawable(
                        activityRef.applicationContext,
                        R.drawable.ic_circle_white
                    )
                )
            }
        }

        // Changes the Buttons according to the last item or not
        if (position == activityRef.onboardingAdapter.itemCount - 1) {
            // The last page is itemCount - 1. With 4 items that is position 3, where the click
            // listener leaves instead of advancing.
            activityRef.binding.actionButton.apply {
                text = resources.getString(R.string.get_started)
                setTextColor(
                    ContextCompat.getColor(
                        activityRef,
                        R.color.appTheme
                    )
                )
                background = ContextCompat.getDrawable(
                    activityRef,
                    R.drawable.rectangle_yellow_gradient
                )
            }
            // Skip is hidden here because the action button itself now leaves onboarding.
            activityRef.binding.skipButton.visibility = View.GONE
        } else {
            activityRef.binding.actionButton.apply {
                text = resources.getString(R.string.next_button)
                setTextColor(ContextCompat.getColor(activityRef, R.color.white))
                background = ContextCompat.getDrawable(
                    activityRef,
                    R.drawable.rectangle_transparent_yellow
                )

            }
            // Restores skip when the user swipes back from the last page, undoing the changes made
            // in the branch above.
            activityRef.binding.skipButton.visibility = View.VISIBLE
        }
    }
}
