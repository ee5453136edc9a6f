package ai.prinolix.ads.ui.dialog.ext

import android.content.DialogInterface

/**
 * Dismiss listener that, in mode 0, runs the given callback; any other mode hands the
 * dismissal to AppLovin's mediation debugger.
 */
@Suppress("UNCHECKED_CAST")
class DismissListenerAdapter(val target: Any?, val mode: Int) : DialogInterface.OnDismissListener {

    /**
     * In mode 0 the target must be a () -> Unit; in any other mode it must be the debugger type. A
     * wrong pairing throws ClassCastException when the dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        when (mode) {
            0 -> {
                val function = target as () -> Unit
                function.invoke()
            }
            else -> com.applovin.impl.mediation.debugger.ui.a.a.c(
                target as com.applovin.impl.mediation.debugger.ui.a.a,
                dialog
            )
        }
    }
}
