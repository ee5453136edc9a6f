/*
 * Shows a star-rating prompt with a rate button and a don't-show link, logs analytics for it and,
 * on every dismissal, reports a result code to an optional EditorCallback. onViewCreated binds the
 * views and attaches RateDialogClickListener handlers, which set rateClicked and then dismiss;
 * onDismiss combines that flag with lastRating to choose the code and clears the flag.
 */
package com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue

import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.R
import ai.prinolix.ratingBars.ComboRatingBar
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.mirator.photoeditorone.editor.ui.activities.EditorCallback

class RateDialogFragment : HiltBaseDialogFragment() {

    companion object {
        const val requestCode = 0
    }

    lateinit var comboRatingBar: ComboRatingBar
    lateinit var smileyView: ImageView
    lateinit var titleText: TextView
    lateinit var thanksText: TextView
    lateinit var dontShowText: TextView
    lateinit var button: Button

    var callback: EditorCallback? = null
    val screenName = "RateDialogs"
    /**
     * Must be assigned before onViewCreated or trackEvent runs, since both log through it and an
     * unset lateinit throws.
     */
    lateinit var googleAnalytics: AnalyticsTracker
    var hideDontShowOption: Boolean = false
    /** Whether the prompt was opened on leaving the editor; the download prompt sets false. */
    var isExitDialog: Boolean = false

    /**
     * This boolean flag is used to differentiate between
     * if the user clicked RATE button vs dismissed the dialog.
     */
    var rateClicked: Boolean = false
    /**
     * Only the value 5 changes the outcome in onDismiss; any other value, including the default 0,
     * reports the same code as a plain dismissal.
     */
    var lastRating: Int = 0

    fun trackEvent(eventId: String) {
        googleAnalytics.logEvent(
            CustomEvent(
                eventId,
                screenName,
                1
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_rate, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (rateClicked) {
            // Reset so a later dismissal that skips the rate button reports 5.
            rateClicked = false;
            // Example: rate pressed with lastRating 5 gives onResult(6); rate pressed with 4, or a
            // dismissal by any other route, gives onResult(5).
            if (lastRating == 5) {
                callback?.let {
                    // the button must already be bound
                    button
                    it.onResult(6)
                }
            } else {
                callback?.let {
                    button
                    it.onResult(5)
                }
            }
        } else {
            callback?.let {
                button
                it.onResult(5)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        googleAnalytics.logEvent(CustomEvent(screenName, "Editor_Rate_Screen", 2))

        // Bind Views
        comboRatingBar = view.requireViewById(R.id.comboBar)
        smileyView = view.requireViewById(R.id.smileyView)
        val bestOptionText = view.findViewById<TextView>(R.id.bestOptionText)
        titleText = view.requireViewById(R.id.titleText)
        thanksText = view.requireViewById(R.id.thanksText)
        dontShowText = view.requireViewById(R.id.dontShowText)
        // Html.fromHtml turns the string's markup into styled text for the link.
        dontShowText.text = Html.fromHtml(getString(R.string.rateDontShow))
        button = view.requireViewById(R.id.rate_btn)

        // Button Click Listeners
        comboRatingBar.setOnRatingChangeListener(
            com.google.android.datatransport.runtime.scheduling.jobscheduling.h(this, 20)
        )
        // The bar opens by filling every star; its animation then clears them and lets the bar
        // take touches, so the listener records each rating.
        comboRatingBar.setRating(comboRatingBar.numStars)

        // Action 0 takes the rate branch; 1 falls to the don't-show branch.
        button.setOnClickListener(RateDialogClickListener(this, 0))
        dontShowText.setOnClickListener(RateDialogClickListener(this, 1))

        // Read only here, so the flag must be set before the view is created.
        if (hideDontShowOption)
            dontShowText.visibility = View.GONE
    }
}
