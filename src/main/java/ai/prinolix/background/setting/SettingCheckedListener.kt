package ai.prinolix.background.setting

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip

class SettingCheckedListener constructor(
    private val owner: KeyEvent.Callback,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val settingActivity = owner as SettingActivity
                // Purchased users get no prompt; only turning the switch on acts.
                if (!settingActivity.isPurchase) {
                    if (isChecked) {
                        settingActivity.logEvent("Setting_Remove_Ads_Premium")
                        // Uses the calling thread's looper, so this must run on a thread with a
                        // looper, such as the main thread.
                        val delayHandler = Handler(Looper.myLooper()!!)
                        // The action runs 150 ms later rather than at once.
                        delayHandler.postDelayed(SettingsDelayedAction(settingActivity, 0), 150)
                    }
                }
            }
            else -> {
                val chip = owner as Chip
                // Library branch (Chip's wrapper): the served Chip hands the change to its
                // listener itself and keeps that listener private, so nothing is forwarded here.
            }
        }
    }
}
