package ai.prinolix.cipher

/**
 * The third set of the cipher's hidden key parts: each value reads one hidden string through the
 * cipher binding, as CipherStringSupplier does. The hidden texts are not in the sources.
 */
class ThirdKeyChunks(val index: Int) : (() -> String) {

    /**
     * Throws NullPointerException while CipherKeys.binding is null, so the binding has to be set
     * first. Every call decrypts anew, with no caching.
     */
    override fun invoke(): String = CipherKeys.binding!!.decrypt("")

    companion object {
        @JvmField val VALUE_0 = ThirdKeyChunks(0)
        @JvmField val VALUE_1 = ThirdKeyChunks(1)
        @JvmField val VALUE_2 = ThirdKeyChunks(2)
        @JvmField val VALUE_3 = ThirdKeyChunks(3)
        @JvmField val VALUE_4 = ThirdKeyChunks(4)
        @JvmField val VALUE_5 = ThirdKeyChunks(5)
        @JvmField val VALUE_6 = ThirdKeyChunks(6)
        @JvmField val VALUE_7 = ThirdKeyChunks(7)
        @JvmField val VALUE_8 = ThirdKeyChunks(8)
        @JvmField val VALUE_9 = ThirdKeyChunks(9)
        @JvmField val VALUE_10 = ThirdKeyChunks(10)
        @JvmField val VALUE_11 = ThirdKeyChunks(11)
        @JvmField val VALUE_12 = ThirdKeyChunks(12)
        @JvmField val VALUE_13 = ThirdKeyChunks(13)
        @JvmField val VALUE_14 = ThirdKeyChunks(14)
        @JvmField val VALUE_15 = ThirdKeyChunks(15)
        @JvmField val VALUE_16 = ThirdKeyChunks(16)
        @JvmField val VALUE_17 = ThirdKeyChunks(17)
        @JvmField val VALUE_18 = ThirdKeyChunks(18)
        @JvmField val VALUE_19 = ThirdKeyChunks(19)
        @JvmField val VALUE_20 = ThirdKeyChunks(20)
        @JvmField val VALUE_21 = ThirdKeyChunks(21)
        @JvmField val VALUE_22 = ThirdKeyChunks(22)
        @JvmField val VALUE_23 = ThirdKeyChunks(23)
        @JvmField val VALUE_24 = ThirdKeyChunks(24)
        @JvmField val VALUE_25 = ThirdKeyChunks(25)
        @JvmField val VALUE_26 = ThirdKeyChunks(26)
        @JvmField val VALUE_27 = ThirdKeyChunks(27)
        @JvmField val VALUE_28 = ThirdKeyChunks(28)
        @JvmField val VALUE_29 = ThirdKeyChunks(29)
    }
}
