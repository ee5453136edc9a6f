package ai.prinolix.cipher

class CipherStringSupplier(val index : Int) : (() -> String) {

    override fun invoke(): String {
        return when(index) {
            0 -> CipherKeys.binding!!.decrypt("")
            1 -> CipherKeys.binding!!.decrypt("")
            2 -> CipherKeys.binding!!.decrypt("")
            3 -> CipherKeys.binding!!.decrypt("")
            4 -> CipherKeys.binding!!.decrypt("")
            5 -> CipherKeys.binding!!.decrypt("")
            6 -> CipherKeys.binding!!.decrypt("")
            7 -> CipherKeys.binding!!.decrypt("")
            8 -> CipherKeys.binding!!.decrypt("")
            9 -> CipherKeys.binding!!.decrypt("")
            10 -> CipherKeys.binding!!.decrypt("")
            11 -> CipherKeys.binding!!.decrypt("")
            12 -> CipherKeys.binding!!.decrypt("")
            13 -> CipherKeys.binding!!.decrypt("")
            14 -> CipherKeys.binding!!.decrypt("")
            else -> CipherKeys.binding!!.decrypt("")
        }
    }

    companion object {
        @JvmField val VALUE_0 = CipherStringSupplier(0)
        @JvmField val VALUE_1 = CipherStringSupplier(1)
        @JvmField val VALUE_2 = CipherStringSupplier(2)
        @JvmField val VALUE_3 = CipherStringSupplier(3)
        @JvmField val VALUE_4 = CipherStringSupplier(4)
        @JvmField val VALUE_5 = CipherStringSupplier(5)
        @JvmField val VALUE_6 = CipherStringSupplier(6)
        @JvmField val VALUE_7 = CipherStringSupplier(7)
        @JvmField val VALUE_8 = CipherStringSupplier(8)
        @JvmField val VALUE_9 = CipherStringSupplier(9)
        @JvmField val VALUE_10 = CipherStringSupplier(10)
        @JvmField val VALUE_11 = CipherStringSupplier(11)
        @JvmField val VALUE_12 = CipherStringSupplier(12)
        @JvmField val VALUE_13 = CipherStringSupplier(13)
        @JvmField val VALUE_14 = CipherStringSupplier(14)
        @JvmField val VALUE_15 = CipherStringSupplier(15)
    }
}
