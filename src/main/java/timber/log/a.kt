package timber.log

import timber.log.Timber

class a {
    companion object {
        @JvmStatic
        fun a(vararg args: Any?) {
            // Logs the arguments through every planted tree.
            Timber.d(args.joinToString())
        }
    }

    @JvmField
    val a = ThreadLocal<String>()

}
