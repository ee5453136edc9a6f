/*
 * Full-screen host for the processing dialog. onCreate inflates the layout, requests ad consent,
 * shows a ProcessingDialog wired to ProcessingCallback ids 1 and 3, and records the REFRESH extra.
 * Starting another activity or finishing this one fades in and out, and back presses are ignored.
 */
package ai.prinolix.background.ui.segmentation

import ai.prinolix.ads.AdManager
import ai.prinolix.background.Fragments.dialog.ProcessingDialog
import ai.prinolix.background.R
import ai.prinolix.background.activities.BaseActivity
import ai.prinolix.background.databinding.ScrollBaseBinding as ActivityProcessingBinding
import android.content.Intent
import android.os.Bundle

class ProcessingActivity : BaseActivity(11) {

    var refreshRequested = false

    /**
     * Must be assigned, directly or through adManager, before onCreate runs, or requestConsent
     * throws UninitializedPropertyAccessException.
     */
    lateinit var googleManager: AdManager

    /** The ad manager, under the name BaseActivity injects it by. */
    var adManager: AdManager
        get() = googleManager
        set(value) { googleManager = value }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityProcessingBinding.inflate(layoutInflater)!!
        setContentView(binding.root)
        googleManager.requestConsent(this)
        val dialog = ProcessingDialog(ProcessingCallback(this, 1), ProcessingCallback(this, 3))
        dialog.show(supportFragmentManager, "ProcessDialog")
        // False when the intent is null or carries no REFRESH extra.
        refreshRequested = intent?.getBooleanExtra("REFRESH", false) == true
    }

    /**
     * There is no super call, so the activity doesn't react to back.
     */
    override fun onBackPressed() {

    }

    companion object {
        const val check = 0

        /** The list index the editor starts on. */
        const val initialFlag = check
    }
}
