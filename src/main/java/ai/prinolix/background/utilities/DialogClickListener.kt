/*
 * Routes a dialog click by clickMode: mode 0 calls target as a no-argument function, and the other
 * modes hand target, dialog and button index on to a method chosen by the mode. Target must fit
 * the type that the mode casts it to.
 */
package ai.prinolix.background.utilities

import android.content.DialogInterface
import android.net.Uri
import com.applovin.impl.mediation.debugger.b_2
import com.facebook.login.DeviceAuthDialog
import kotlin.jvm.functions.Function0

class DialogClickListener(val target: Any, val clickMode: Int): DialogInterface.OnClickListener {

    override fun onClick(d: DialogInterface?, w: Int) {
        when(clickMode) {
            0 -> {
                (target as Function0<*>).invoke()
                // Dismissal happens only after the callback returns, and a null dialog throws
                // here.
                d!!.dismiss()
            }
            1 -> { b_2.a(target as b_2?, d, w) }
            2 -> { com.applovin.impl.privacy.a.c.c(target as Uri, d, w) }
            3 -> { com.applovin.impl.sdk.b.b.f(target as Runnable, d, w) }
            else -> { DeviceAuthDialog.n(target as DeviceAuthDialog?, d, w) }
        }
    }

}
