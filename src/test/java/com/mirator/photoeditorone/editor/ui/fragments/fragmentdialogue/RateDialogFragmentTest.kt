package com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue

import ai.prinolix.background.R
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.ratingBars.ComboRatingBar
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ai.prinolix.background.tapAtCentre
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateDialogFragmentTest {

    /**
     * A single pass with no real sleep, unlike the other editor tests.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun editor(): EditorMainActivity {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        BackgroundModel.getInstance().apply { setSourceBitmap(bitmap); processedBitmap = bitmap }
            .also { com.google.firebase.perf.logging.b.u()!!.value = it }
        return Robolectric.buildActivity(EditorMainActivity::class.java).setup().get().also { idle() }
    }

    private fun ComboRatingBar.tap(star: Int) {
        // Star views have ids 1 to 5, matching the star numbers.
        val view = requireViewById<View>(star)
        // DOWN and UP land at the star's horizontal centre, at a fixed y of 5.
        val x = view.x + view.width / 2f
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5f, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5f, 0))
        idle()
    }

    @Test
    fun saveAsksForARatingAndFiveStarsOpenTheStorePage() {
        val editor = editor()
        editor.requireViewById<View>(R.id.saveCardView).performClick()
        idle()
        // With no UserNever preference stored, saving opens the rating dialog instead of the save
        // flow.
        val dialog = editor.supportFragmentManager.findFragmentByTag("rating") as RateDialogFragment
        val bar = dialog.comboRatingBar
        // The prompt reads: its smiley, title, hint and thanks, the stars and the labelled Rate button.
        val view = dialog.requireView()
        listOf(R.id.titleText, R.id.bestOptionText, R.id.thanksText, R.id.dontShowText).forEach {
            val text = view.requireViewById<TextView>(it)
            assertTrue(text.text.isNotEmpty() && text.width > 0)
        }
        assertTrue(dialog.smileyView.width > 0 && bar.width > 0)
        assertEquals("Rate", dialog.button.text.toString())
        // The opening animation fills the stars, clears them and then lets the bar take touches.
        assertTrue(bar.firstTime)
        // Five one-second passes let the opening animation finish before the bar is read.
        repeat(5) { idle() }
        assertFalse(bar.firstTime)
        assertEquals(0, bar.rating)
        bar.tap(3)
        // A new empty-star drawable repaints only the empty stars.
        val empty = ColorDrawable(0)
        bar.setEmptyDrawable(empty)
        // After three stars, stars 1 to 3 are filled and keep their drawable; only 4 and 5 take
        // the new empty one.
        assertEquals(listOf(false, false, false, true, true), (1..5).map { bar.requireViewById<ImageView>(it).drawable === empty })
        bar.tap(5)
        assertEquals(5, dialog.lastRating)

        assertTrue(dialog.button.tapAtCentre())
        idle()
        // Rating stores UserNever true, the same flag the other save tests set to skip this
        // prompt.
        assertTrue(editor.getSharedPreferences("UserNever", Context.MODE_PRIVATE).getBoolean("UserNever", false))
        assertEquals("market://details?id=ai.prinolix.background", shadowOf(editor).nextStartedActivity.dataString)

        // Once rated, saving no longer asks.
        editor.requireViewById<View>(R.id.saveCardView).performClick()
        // The preference from the rating now suppresses the prompt.
        idle()
        assertNull(editor.supportFragmentManager.findFragmentByTag("rating"))
    }
}
