package timber.log

class a {
    companion object {
        @JvmStatic
        fun a(vararg args: Any?) {
            // Forwards the same arguments to every entry in b.b, in list order.
            b.b.forEach { a(*args) }
        }
    }

    @JvmField
    val a = ThreadLocal<String>()

}
