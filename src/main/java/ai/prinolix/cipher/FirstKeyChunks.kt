package ai.prinolix.cipher

/**
 * The first set of the cipher's hidden key parts: each value reads one hidden string through the
 * cipher binding, as CipherStringSupplier does. The hidden texts are not in the sources.
 */
class FirstKeyChunks(val index: Int) : (() -> String) {

    /**
     * Throws NullPointerException while CipherKeys.binding is unset, so the binding must be
     * assigned before any value is read.
     */
    override fun invoke(): String = CipherKeys.binding!!.decrypt("")

    companion object {
        @JvmField val VALUE_0 = FirstKeyChunks(0)
        @JvmField val VALUE_1 = FirstKeyChunks(1)
        @JvmField val VALUE_2 = FirstKeyChunks(2)
        @JvmField val VALUE_3 = FirstKeyChunks(3)
        @JvmField val VALUE_4 = FirstKeyChunks(4)
        @JvmField val VALUE_5 = FirstKeyChunks(5)
        @JvmField val VALUE_6 = FirstKeyChunks(6)
        @JvmField val VALUE_7 = FirstKeyChunks(7)
        @JvmField val VALUE_8 = FirstKeyChunks(8)
        @JvmField val VALUE_9 = FirstKeyChunks(9)
        @JvmField val VALUE_10 = FirstKeyChunks(10)
        @JvmField val VALUE_11 = FirstKeyChunks(11)
        @JvmField val VALUE_12 = FirstKeyChunks(12)
        @JvmField val VALUE_13 = FirstKeyChunks(13)
        @JvmField val VALUE_14 = FirstKeyChunks(14)
        @JvmField val VALUE_15 = FirstKeyChunks(15)
        @JvmField val VALUE_16 = FirstKeyChunks(16)
        @JvmField val VALUE_17 = FirstKeyChunks(17)
        @JvmField val VALUE_18 = FirstKeyChunks(18)
        @JvmField val VALUE_19 = FirstKeyChunks(19)
        @JvmField val VALUE_20 = FirstKeyChunks(20)
        @JvmField val VALUE_21 = FirstKeyChunks(21)
        @JvmField val VALUE_22 = FirstKeyChunks(22)
        @JvmField val VALUE_23 = FirstKeyChunks(23)
        @JvmField val VALUE_24 = FirstKeyChunks(24)
        @JvmField val VALUE_25 = FirstKeyChunks(25)
        @JvmField val VALUE_26 = FirstKeyChunks(26)
        @JvmField val VALUE_27 = FirstKeyChunks(27)
        @JvmField val VALUE_28 = FirstKeyChunks(28)
        @JvmField val VALUE_29 = FirstKeyChunks(29)
    }
}
