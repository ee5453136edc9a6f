package ai.prinolix.cipher

/**
 * The second set of the cipher's hidden key parts: each value reads one hidden string through the
 * cipher binding, as CipherStringSupplier does. The hidden texts are not in the sources.
 */
class SecondKeyChunks(val index: Int) : (() -> String) {

    /**
     * Throws NullPointerException when CipherKeys.binding is unset, so the binding must be
     * assigned before any chunk is read. Each call decrypts again, and nothing is cached.
     */
    override fun invoke(): String = CipherKeys.binding!!.decrypt("")

    companion object {
        @JvmField val VALUE_0 = SecondKeyChunks(0)
        @JvmField val VALUE_1 = SecondKeyChunks(1)
        @JvmField val VALUE_2 = SecondKeyChunks(2)
        @JvmField val VALUE_3 = SecondKeyChunks(3)
        @JvmField val VALUE_4 = SecondKeyChunks(4)
        @JvmField val VALUE_5 = SecondKeyChunks(5)
        @JvmField val VALUE_6 = SecondKeyChunks(6)
        @JvmField val VALUE_7 = SecondKeyChunks(7)
        @JvmField val VALUE_8 = SecondKeyChunks(8)
        @JvmField val VALUE_9 = SecondKeyChunks(9)
        @JvmField val VALUE_10 = SecondKeyChunks(10)
        @JvmField val VALUE_11 = SecondKeyChunks(11)
        @JvmField val VALUE_12 = SecondKeyChunks(12)
        @JvmField val VALUE_13 = SecondKeyChunks(13)
        @JvmField val VALUE_14 = SecondKeyChunks(14)
        @JvmField val VALUE_15 = SecondKeyChunks(15)
        @JvmField val VALUE_16 = SecondKeyChunks(16)
        @JvmField val VALUE_17 = SecondKeyChunks(17)
        @JvmField val VALUE_18 = SecondKeyChunks(18)
        @JvmField val VALUE_19 = SecondKeyChunks(19)
        @JvmField val VALUE_20 = SecondKeyChunks(20)
        @JvmField val VALUE_21 = SecondKeyChunks(21)
        @JvmField val VALUE_22 = SecondKeyChunks(22)
        @JvmField val VALUE_23 = SecondKeyChunks(23)
        @JvmField val VALUE_24 = SecondKeyChunks(24)
        @JvmField val VALUE_25 = SecondKeyChunks(25)
        @JvmField val VALUE_26 = SecondKeyChunks(26)
        @JvmField val VALUE_27 = SecondKeyChunks(27)
        @JvmField val VALUE_28 = SecondKeyChunks(28)
        @JvmField val VALUE_29 = SecondKeyChunks(29)
    }
}
